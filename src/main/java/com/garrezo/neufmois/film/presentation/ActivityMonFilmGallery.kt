/*
 * Shows the saved film pictures in a grid where the user can toggle selection, delete the
 * selection or share one picture. onCreate subscribes render to the view model and requests
 * GetPictures. Each rendered picture list replaces the adapter's contents and rebinds the item,
 * Voir and Share listeners to that list. The adapter holds the selection that both delete and
 * share read. Back and the camera tile both lead to the main screen.
 */
package com.garrezo.neufmois.film.presentation

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.widget.GridView
import android.widget.RelativeLayout
import android.widget.TextView
import com.garrezo.neufmois.R
import com.garrezo.neufmois.app.presentation.ActivityMain
import com.garrezo.neufmois.app.presentation.CustomActionBar
import com.garrezo.neufmois.app.presentation.NavigationItem
import com.garrezo.neufmois.app.util.QuickAlert
import com.garrezo.neufmois.app.util.RxLifecycleDelegate
import com.garrezo.neufmois.base.presentation.BaseAppCompatActivity
import com.garrezo.neufmois.base.presentation.PresenterType
import com.garrezo.neufmois.film.data.FilmRepository
import com.garrezo.neufmois.film.data.PictureFile
import com.garrezo.neufmois.film.domain.MonFilmAction
import kotlinx.android.synthetic.main.activity_mon_film_gallery.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class ActivityMonFilmGallery : BaseAppCompatActivity(), PresenterType<MonFilmViewModel, MonFilmViewState> {

    /**
     * Holds the pictures and which of them are selected; the grid, delete and share all use this
     * one instance.
     */
    private val mAdapter: MonFilmGridAdapter = MonFilmGridAdapter()

    override val viewModel: MonFilmViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mon_film_gallery)
        viewModel.stateStream().takeUntil(lifecycle(RxLifecycleDelegate.LifecycleEvent.DESTROY_VIEW)).subscribe { render(it) }
        viewModel.process(MonFilmAction.GetPictures)

        setCustomActionBar()

        findViewById<GridView>(R.id.gridViewMonFilmGallery).adapter = mAdapter

        findViewById<RelativeLayout>(R.id.relativeLayoutMonFilmGalleryCamera).setOnClickListener { goToPrevious() }
        // Deletion waits for confirmation, and the selection is read only when Yes is tapped.
        findViewById<RelativeLayout>(R.id.relativeLayoutMonFilmGalleryDelete).setOnClickListener {
            val alert = QuickAlert(this)
            alert.setTitle(getString(R.string.general_warning))
            alert.setMessage(getString(R.string.film_confirm_delete))
            alert.setPositiveButton(getString(android.R.string.yes)) { _, _ ->
                viewModel.process(MonFilmAction.DeletePictures(mAdapter.getSelectedPictures()))
            }
            alert.setNegativeButton(getString(android.R.string.no), null)
            alert.show()
        }
    }

    override fun render(newState: MonFilmViewState) {

        newState.pictures?.consume()?.let { pictures ->
            mAdapter.replacePictures(pictures)

            // With zero or one picture no Voir listener is set here, and one set by an earlier
            // render stays in place.
            if (pictures.size > 1) {
                findViewById<TextView>(R.id.textViewMonFilmGalleryVoir).setOnClickListener { openActivityMonForm() }
            }

            // The grid position indexes the list given to this render, so the listener must be
            // rebound whenever the list changes, as it is here.
            gridViewMonFilmGallery.setOnItemClickListener { _, _, position, _ -> mAdapter.toggleSelected(pictures[position]) }

            setGalleryShareAction(pictures)
        }
    }

    /**
     * The click counts selected pictures: 0 shows film_select_one, 2 or more (for example 3) shows
     * film_no_multiple, and exactly 1 shares that picture.
     */
    private fun setGalleryShareAction(pictures: List<PictureFile>) {
        textViewMonFilmGalleryShare.setOnClickListener {
            // Count the selected pictures and keep the first one for sharing
            var count = 0
            var imageToShare: File? = null
            for (image: PictureFile in pictures) {
                if (mAdapter.isPictureSelected(image)) {
                    // Only the first selected picture is kept, but the loop keeps counting so a
                    // second selection is still detected.
                    if (++count == 1) {
                        // The shared file's path is the picture's path with every occurrence of
                        // FilmRepository.thumbSuffix removed.
                        imageToShare = File(image.file.path.replace(FilmRepository.thumbSuffix, ""))
                    }
                }
            }
            if (count > 0) {
                if (count == 1) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.type = "image/*"

                    if (imageToShare != null) {

                        val bitmapOptions = BitmapFactory.Options()
                        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
                        // The file is decoded to a bitmap so it can be added to the media store,
                        // which gives a content URI other apps can open.
                        // An undecodable file or a refused insert shares nothing.
                        val bitmap: Bitmap? = BitmapFactory.decodeFile(imageToShare.absolutePath, bitmapOptions)
                        bitmap?.let { getImageUri(it) }?.let { uri ->
                            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                            intent.putExtra(Intent.EXTRA_STREAM, uri)
                            // The chooser opens only when both decoding and the media store insert
                            // succeed.
                            startActivity(Intent.createChooser(intent, getString(R.string.general_share_with)))
                        }
                    }
                } else {
                    val message = getString(R.string.film_no_multiple)
                    showMessage(message)
                }
            } else {
                val message = getString(R.string.film_select_one)
                showMessage(message)
            }
        }
    }

    private fun openActivityMonForm() {
        startActivity(Intent(this, ActivityMonFilmForm::class.java))
        finish()
    }

    fun getImageUri(inImage: Bitmap): Uri? {
        // Every share inserts a new copy titled "image" into the media store; null when the
        // insert fails.
        val path: String? = MediaStore.Images.Media.insertImage(contentResolver, inImage, "image", null)
        return path?.let { Uri.parse(it) }
    }

    private fun setCustomActionBar() {
        findViewById<CustomActionBar>(R.id.mon_film_gallery_toolbar).setBackClickListener { goToPrevious() }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        goToPrevious()
    }

    private fun goToPrevious() {
        val intent = Intent(this, ActivityMain::class.java)
        // Reopens the main screen with the MyFilm navigation id and the Unknown context.
        intent.putExtra("ExtraNavigationId", NavigationItem.NavigationItemIdentifier.MyFilm)
        intent.putExtra("ExtraNavigationContext", NavigationItem.NavigationContext.Unknown)
        startActivity(intent)
        finish()
    }

    /**
     * Shows a message with a single OK button that only dismisses it.
     */
    private fun showMessage(message: String) {
        val alert = QuickAlert(this)
        alert.setMessage(message)
        alert.setNeutralButton(getString(android.R.string.ok), null)
        alert.show()
    }
}
