/*
 * A grid adapter over picture files that tracks its selection by file path. The toggle, clear and
 * replace methods change the list or the selection and then refresh the grid. getView inflates a
 * cell or reuses a recycled one. The ViewHolder loads the image with Picasso, sizes the cell from
 * the screen width and shows a selector overlay for selected paths.
 */
package com.garrezo.neufmois.film.presentation;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garrezo.neufmois.R;
import com.garrezo.neufmois.film.data.PictureFile;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class MonFilmGridAdapter extends BaseAdapter {

    private List<PictureFile> mPictureFiles;
    /**
     * Storing paths means any PictureFile whose file has the same path counts as selected, not
     * only the instance that was toggled.
     */
    private List<String> selectedPictures;

    public MonFilmGridAdapter() {
        mPictureFiles = new ArrayList<>();
        selectedPictures = new ArrayList<>();
    }

    public void toggleSelected(PictureFile pictureFile) {
        String filePath = pictureFile.getFile().getPath();
        // A present path is removed and a missing path is added, so toggling never puts a
        // duplicate path into the list.
        if (selectedPictures.contains(filePath)) {
            selectedPictures.remove(filePath);
        } else {
            selectedPictures.add(filePath);
        }
        notifyDataSetChanged();
    }

    public boolean isPictureSelected(PictureFile pictureFile) {
        return selectedPictures.contains(pictureFile.getFile().getPath());
    }

    public void clearSelections() {
        selectedPictures.clear();
        notifyDataSetChanged();
    }

    public List<PictureFile> getSelectedPictures() {
        // The result follows the order of the picture list, not the order of selection, and it
        // includes every entry whose path is selected.
        return CollectionsKt.filter(mPictureFiles, pictureFile -> selectedPictures.contains(pictureFile.getFile().getPath()));
    }

    public void replacePictures(List<PictureFile> pictureFiles) {
        mPictureFiles.clear();
        mPictureFiles.addAll(pictureFiles);
        // The selection is cleared on replace so that paths from the previous list do not stay
        // selected.
        clearSelections();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (mPictureFiles != null) ? mPictureFiles.size() : 0;
    }

    @Override
    public PictureFile getItem(int position) {
        return mPictureFiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are only positions, so they change meaning after replacePictures.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view already carries its ViewHolder in its tag, so it is inflated and tagged
        // only the first time.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mon_film_gallery, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }
        // fill viewHolder
        PictureFile pictureFile = mPictureFiles.get(position);
        ((ViewHolder) convertView.getTag()).bindPictureFile(pictureFile);
        return convertView;
    }

    class ViewHolder {

        private View itemView;
        private ImageView imageView;
        private ImageView imageViewSelector;

        ViewHolder(View view) {
            itemView = view;

            imageView = itemView.findViewById(R.id.imageViewItemGallerie);
            imageViewSelector = itemView.findViewById(R.id.imageViewItemGallerieSelector);
        }

        void bindPictureFile(PictureFile pictureFile) {
            // picture
            if (pictureFile.getFile() != null) {
                Picasso.with(itemView.getContext())
                        .load(pictureFile.getFile())
                        .into(imageView);
            }

            // size
            Display display = ((Activity) itemView.getContext()).getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            // The cell height is a quarter of the screen width, so a screen 1080 px wide gives 270
            // px for both the image and its selector.
            int h = width / 4;
            imageView.getLayoutParams().height = h;
            imageViewSelector.getLayoutParams().height = h;

            // selected
            int visibility = selectedPictures.contains(pictureFile.getFile().getPath()) ? View.VISIBLE : View.GONE;
            imageViewSelector.setVisibility(visibility);
        }
    }
}
