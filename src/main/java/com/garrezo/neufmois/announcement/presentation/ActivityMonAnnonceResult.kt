/*
 * Shows a finished birth announcement from view-model state and lets the user save it to the
 * gallery or share it as a JPEG. On creation the activity subscribes to the view model's state
 * stream until destroy, then sends GetAnnoucement, and render fills the views from the
 * announcement it consumes. Save and share both draw the content container into a bitmap kept in
 * mViewBitmap, so the first capture is reused by every later tap. Sharing writes that bitmap to a
 * timestamped file under the app's external pictures folder and hands it to a chooser through a
 * FileProvider URI.
 */
package com.garrezo.neufmois.announcement.presentation

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import com.garrezo.neufmois.R
import com.garrezo.neufmois.announcement.data.Announcement
import com.garrezo.neufmois.announcement.domain.MonAnnonceAction
import com.garrezo.neufmois.app.presentation.CustomActionBar
import com.garrezo.neufmois.app.util.QuickAlert
import com.garrezo.neufmois.app.util.RxLifecycleDelegate
import com.garrezo.neufmois.base.presentation.BaseAppCompatActivity
import com.garrezo.neufmois.base.presentation.PresenterType
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.io.FileOutputStream
import java.text.DateFormat
import java.util.Calendar

class ActivityMonAnnonceResult : BaseAppCompatActivity(),
    PresenterType<MonAnnonceViewModel, MonAnnonceViewState> {
    override val viewModel: MonAnnonceViewModel by viewModel()
    /**
     * Captured image of the content container; once set it is never cleared, so views changed
     * after the first capture are not reflected in later saves or shares.
     */
    private var mViewBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mon_annonce_result)
        // The subscription is made before GetAnnoucement is processed, so state produced by that
        // action can reach render; takeUntil ends it when the activity is destroyed.
        viewModel.stateStream()
            .takeUntil(lifecycle(RxLifecycleDelegate.LifecycleEvent.DESTROY))
            .subscribe(::render)
        viewModel.process(MonAnnonceAction.GetAnnoucement)
        setActions()
    }

    override fun render(newState: MonAnnonceViewState) {
        // When consume() gives null, nothing is redrawn.
        newState.announcement?.consume()?.apply {
            displayAnnouncement(this)
        }
    }

    private fun displayAnnouncement(announcement: Announcement) {
        // With mother "Anne" and father "Marc" the text is "Anne & Marc" followed by
        // announcement_text; with only one name it uses announcement_text_single; with neither,
        // the top text is set to null.
        val parentsName: String? =
            if (!TextUtils.isEmpty(announcement.motherFirstName) && !TextUtils.isEmpty(announcement.fatherFirstName)) {
                String.format(
                    "%s & %s %s",
                    announcement.motherFirstName,
                    announcement.fatherFirstName,
                    getString(R.string.announcement_text)
                )
            } else if (!TextUtils.isEmpty(announcement.motherFirstName)) {
                String.format(
                    "%s %s",
                    announcement.motherFirstName,
                    getString(R.string.announcement_text_single)
                )
            } else if (!TextUtils.isEmpty(announcement.fatherFirstName)) {
                String.format(
                    "%s %s",
                    announcement.fatherFirstName,
                    getString(R.string.announcement_text_single)
                )
            } else {
                null
            }
        findViewById<TextView>(R.id.textViewMonAnnonceResultTop).text = parentsName

        findViewById<TextView>(R.id.textViewMonAnnonceResultFirstname).text = announcement.babyName

        // The date view is only written when a birth date exists, otherwise it keeps its layout
        // text.
        announcement.babyDateOfBirth?.apply{
            val df = DateFormat.getDateInstance(DateFormat.SHORT)
            findViewById<TextView>(R.id.textViewMonAnnonceResultDate).text = df.format(announcement.babyDateOfBirth)
        }

        // A birth time of 9:05 gives "9h 05mn"; adding size "50" and weight "3.2" yields "9h 05mn
        // - 50 cm - 3.2kg". Without a time the line starts with " - ".
        var timeInfo =
            announcement.babyTimeOfBirth?.run {
                val time = this
                val calendar = Calendar.getInstance()
                calendar.setTime(time)
                String.format("%dh %02dmn", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
            } ?: ""

        announcement.size?.apply {
            if (this.isNotBlank()){
                timeInfo = timeInfo + " - " + announcement.size + " cm"
            }
        }

        announcement.weight?.apply {
            if (this.isNotBlank()){
                timeInfo = timeInfo + " - " + announcement.weight + "kg"
            }
        }

        findViewById<TextView>(R.id.textViewMonAnnonceResultInfos).text = timeInfo

        // A null or blank message leaves the message view as laid out.
        announcement.message?.apply{
            if (this.isNotBlank()){
                findViewById<TextView>(R.id.textViewMonAnnonceResultMessage).text = announcement.message
            }
        }

        findViewById<ImageView>(R.id.imageViewMonAnnonceResultPhoto)
            .setImageBitmap(announcement.photo)

        // Any theme value not listed here keeps the layout's background image.
        when(announcement.backgroundTheme) {
            Announcement.BackgroundTheme.GREEN -> findViewById<ImageView>(R.id.monAnnonceBackground).setImageResource(R.drawable.annonce_theme_green)
            Announcement.BackgroundTheme.ORANGE -> findViewById<ImageView>(R.id.monAnnonceBackground).setImageResource(R.drawable.annonce_theme_orange)
            Announcement.BackgroundTheme.PURPLE -> findViewById<ImageView>(R.id.monAnnonceBackground).setImageResource(R.drawable.annonce_theme_purple)
            Announcement.BackgroundTheme.BLUE -> findViewById<ImageView>(R.id.monAnnonceBackground).setImageResource(R.drawable.annonce_theme_blue)
        }
    }

    private fun setActions() {
        //back action
        findViewById<CustomActionBar>(R.id.mon_annonce_result_toolbar).setBackClickListener { finish() }

        //save action
        findViewById<TextView>(R.id.textViewMonAnnonceResultSave).setOnClickListener {
            val resultView = findViewById<RelativeLayout>(R.id.monAnnonceContentContainer)
            mViewBitmap = getBitmapFromView(resultView)
            // insertImage returns null on failure, in which case no confirmation is shown; the
            // image is titled "Mon Annonce" with an empty description.
            if (MediaStore.Images.Media.insertImage(contentResolver, mViewBitmap, "Mon Annonce", "") != null) {
                showMessage(getString(R.string.announcement_save_confirm))
            }
        }

        //share action
        findViewById<TextView>(R.id.textViewMonAnnonceResultShare).setOnClickListener {
            val resultView = findViewById<RelativeLayout>(R.id.monAnnonceContentContainer)
            mViewBitmap = getBitmapFromView(resultView)
            // A null file means compression failed, so no share chooser opens.
            saveBitmapToJpeg(mViewBitmap)?.let {
                val emailIntent = Intent(Intent.ACTION_SEND)
                emailIntent.type = "image/jpeg"
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                // The authority must match the FileProvider declared for this package or
                // getUriForFile throws.
                val authority = packageName + ".fileprovider"
                val uri = FileProvider.getUriForFile(this, authority, it)
                emailIntent.putExtra(Intent.EXTRA_STREAM, uri)
                startActivity(
                    Intent.createChooser(
                        emailIntent,
                        getString(R.string.general_share_with)
                    )
                )
            }
        }
    }

    private fun getBitmapFromView(view: View): Bitmap {
        if (mViewBitmap == null) {
            // The bitmap takes the view's current size; Bitmap.createBitmap throws if the view has
            // not been laid out and its width or height is zero.
            mViewBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(mViewBitmap!!))
        }
        return mViewBitmap!!
    }

    private fun saveBitmapToJpeg(bitmap: Bitmap?): File? {
        // A null bitmap yields no file.
        bitmap ?: return null
        //save bitmap as jpg
        val directory = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "neufmois_annonce")
        directory.mkdirs()
        // Naming by current milliseconds gives each share its own file; earlier files are not
        // removed.
        val file = File(directory, System.currentTimeMillis().toString() + ".jpg")
        //fichier vers flux de donnée
        return FileOutputStream(file).use { outputStrem ->
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStrem))
                file
            else
                null
        }
    }

    private fun showMessage(message: String) {
        // Shown with a null title, so only the message text appears.
        QuickAlert(this).createNeutralMessage(null, message)
    }
}
