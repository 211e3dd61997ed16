/*
 * Wraps an inflated view_expert_item layout whose root is an ExpertItemView and exposes five
 * children: two TextViews, two ImageViews and a MaterialButton. Each inflate overload inflates the
 * layout without attaching it, adds it to parent only when asked, and then calls bind. bind can
 * also be used directly on an existing root. It resolves the children by id in a fixed order and
 * constructs the instance only when all five are present, with the root cast to ExpertItemView. At
 * the first missing id it throws NullPointerException with that id's resource name, so later
 * children are not looked up.
 */
package com.garrezo.neufmois.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrezo.neufmois.R;
import com.garrezo.neufmois.page.presentation.ExpertItemView;
import com.google.android.material.button.MaterialButton;

public final class ViewExpertItemBinding implements ViewBinding {
    @NonNull
    private final ExpertItemView rootView;

    @NonNull
    public final TextView viewExpertItemContent;

    @NonNull
    public final ImageView viewExpertItemImage;

    /**
     * A second ImageView, separate from viewExpertItemImage; the two are found under distinct ids.
     */
    @NonNull
    public final ImageView viewExpertItemImageWave;

    @NonNull
    public final TextView viewExpertItemTitle;

    /**
     * Typed as MaterialButton, so the child with this id must be a MaterialButton or a subclass of
     * it.
     */
    @NonNull
    public final MaterialButton viewExpertItemType;

    private ViewExpertItemBinding(@NonNull ExpertItemView rootView,
            @NonNull TextView viewExpertItemContent, @NonNull ImageView viewExpertItemImage,
            @NonNull ImageView viewExpertItemImageWave, @NonNull TextView viewExpertItemTitle,
            @NonNull MaterialButton viewExpertItemType) {
        this.rootView = rootView;
        this.viewExpertItemContent = viewExpertItemContent;
        this.viewExpertItemImage = viewExpertItemImage;
        this.viewExpertItemImageWave = viewExpertItemImageWave;
        this.viewExpertItemTitle = viewExpertItemTitle;
        this.viewExpertItemType = viewExpertItemType;
    }

    @Override
    @NonNull
    public ExpertItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewExpertItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewExpertItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the ExpertItemView root, not parent, so the cast in
        // bind applies to the right view.
        View root = inflater.inflate(R.layout.view_expert_item, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewExpertItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // Lookups run in this order: content, image, image wave, title, type. For example, if
            // the title and the type are both missing, the title's id is the one reported.
            id = R.id.viewExpertItemContent;
            TextView viewExpertItemContent = ViewBindings.findChildViewById(rootView, id);
            if (viewExpertItemContent == null) {
                break missingId;
            }

            id = R.id.viewExpertItemImage;
            ImageView viewExpertItemImage = ViewBindings.findChildViewById(rootView, id);
            if (viewExpertItemImage == null) {
                break missingId;
            }

            id = R.id.viewExpertItemImageWave;
            ImageView viewExpertItemImageWave = ViewBindings.findChildViewById(rootView, id);
            if (viewExpertItemImageWave == null) {
                break missingId;
            }

            id = R.id.viewExpertItemTitle;
            TextView viewExpertItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewExpertItemTitle == null) {
                break missingId;
            }

            id = R.id.viewExpertItemType;
            MaterialButton viewExpertItemType = ViewBindings.findChildViewById(rootView, id);
            if (viewExpertItemType == null) {
                break missingId;
            }

            // The cast runs only after all five children are found, and it throws
            // ClassCastException if the root is not an ExpertItemView.
            return new ViewExpertItemBinding((ExpertItemView) rootView, viewExpertItemContent,
                    viewExpertItemImage, viewExpertItemImageWave, viewExpertItemTitle,
                    viewExpertItemType);
        }
        // id holds the last id tried before the break, which is the missing child, and its
        // resource name becomes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
