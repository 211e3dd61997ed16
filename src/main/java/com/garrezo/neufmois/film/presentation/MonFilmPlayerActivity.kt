/*
 * Builds and plays a film made from the repository's images followed by an end frame that shows
 * the baby's name and birthdate. onCreate inflates that end frame off-screen, and its layout
 * listener renders it to a bitmap saved through FilmRepository. initPlayer creates the player and
 * an Encoder, and whichever of initPlayer or the layout listener runs second starts the encoding,
 * with the isEndFrameReady, isPlayerReady and playedOnceAutomatically flags keeping it to one
 * start. The encoder's result hides the loader, attaches the player and plays the film file.
 * releasePlayer cancels unfinished encoding so a later initPlayer can start it again.
 */
package com.garrezo.neufmois.film.presentation

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AbsoluteLayout
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.garrezo.neufmois.R
import com.garrezo.neufmois.app.presentation.CustomActionBar
import com.garrezo.neufmois.app.util.contentView
import com.garrezo.neufmois.base.presentation.BaseAppCompatActivity
import com.garrezo.neufmois.base.util.BundleDelegate
import com.garrezo.neufmois.film.data.FilmRepository
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Util

import java.io.File
import java.util.concurrent.TimeUnit

import org.koin.android.ext.android.inject

import timber.log.Timber

class MonFilmPlayerActivity : BaseAppCompatActivity() {

    companion object {

        /**
         * Request code for the storage permission request made in checkPermissionExternalStorage.
         */
        private const val WRITE_EXTERNAL_STORAGE_PERMISSION = 101

        /**
         * Both extras use BundleDelegate, so createIntent writes and onCreate reads them through
         * the same property accessors.
         */
        private var Bundle.babyName by BundleDelegate.String()
        private var Bundle.babyBirthdateString by BundleDelegate.String()

        fun createIntent(context: Context, babyName: String, babyBirthdate: String): Intent {
            return Intent(context, MonFilmPlayerActivity::class.java).apply {
                putExtras(
                    Bundle().apply {
                        this.babyName = babyName
                        this.babyBirthdateString = babyBirthdate
                    }
                )
            }
        }
    }

    private lateinit var babyName: String
    private lateinit var babyBirthdate: String

    /**
     * Used both to name the saved end-frame bitmap and to find it again by substring in
     * deleteLastFramePicture.
     */
    private val endFrameName: String = "zEndFrame"
    private var player: SimpleExoPlayer? = null
    private var encodingTask: Encoder? = null
    private var encodedFilm: File? = null
    /**
     * Set just before each execute call, so the encoder runs once per start; releasePlayer clears
     * it only when cancel returns true.
     */
    private var playedOnceAutomatically = false
    /**
     * Becomes true once the end-frame picture is saved and never goes back to false in this
     * activity.
     */
    private var isEndFrameReady = false
    /**
     * Read by the layout listener to know whether encodingTask already exists.
     */
    private var isPlayerReady = false

    private val filmRepo: FilmRepository by inject()

    // *****************
    // ** LIFE CYCLE
    // *****************

    // region :: Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mon_film_player)

        // Missing extras fall back to empty strings, so the end frame then shows blank text
        // instead of crashing on the lateinit fields.
        babyName = intent.extras?.babyName ?: ""
        babyBirthdate = intent.extras?.babyBirthdateString ?: ""

        findViewById<CustomActionBar>(R.id.mon_film_player_toolbar).setBackClickListener {
            startActivity(Intent(this, ActivityMonFilmGallery::class.java))
            finish()
        }

        findViewById<TextView>(R.id.textViewMonFilmShare).setOnClickListener {
            // Without the permission this only requests it and shares nothing; the user has to tap
            // again after granting.
            if (checkPermissionExternalStorage()) {
                shareVideo()
            }
        }

        findViewById<ImageView>(R.id.imageViewMonFilmPLayerPLay).setOnClickListener {
            // The replay overlay is hidden first, then the player rewinds to the start and
            // resumes.
            findViewById<RelativeLayout>(R.id.relativeLayoutMonFilmPlayerReplay).visibility = View.GONE
            player?.seekTo(0)
            player?.playWhenReady = true
        }

        findViewById<PlayerView>(R.id.playerView).hideController()
        // Keep the playback controls hidden whenever they would show up
        findViewById<PlayerView>(R.id.playerView).setControllerVisibilityListener { visibility ->
            if (visibility == View.VISIBLE) {
                findViewById<PlayerView>(R.id.playerView).hideController()
            }
        }

        setEndLayout()
    }

    override fun onStart() {
        super.onStart()
        // Above SDK 23 the player lives from onStart to onStop, and at 23 or below from onResume
        // to onPause, matching the release calls below.
        if (Util.SDK_INT > 23) {
            initPlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        if (Util.SDK_INT <= 23 || player == null) {
            initPlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT <= 23) {
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            releasePlayer()
        }
    }
    // endregion

    private fun initPlayer() {
        player = SimpleExoPlayer.Builder(this).build()
        player?.addListener(object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)
                if (playbackState == Player.STATE_ENDED) {
                    findViewById<TextView>(R.id.textViewMonFilmShare).visibility = View.VISIBLE
                    // For example, the share button appears as soon as playback ends, and the
                    // replay overlay appears 2000 ms later; the safe call covers the activity's
                    // views no longer being found by then.
                    contentView().postDelayed({
                        findViewById<RelativeLayout>(R.id.relativeLayoutMonFilmPlayerReplay)?.visibility = View.VISIBLE
                    }, TimeUnit.SECONDS.toMillis(2))
                }
            }
        })

        // Set before the encoder exists, but the layout listener only runs on the main thread
        // after this method returns, so encodingTask is already assigned when it reads this flag.
        isPlayerReady = true

        val task = Encoder(object : Encoder.Delegate {
            override fun progress(percentComplete: Int) {
                Timber.e("TEST -> %d%% complete", percentComplete)
            }

            override fun deliverResult(result: Encoder.Result?) {
                // A null result or null file leaves the loader visible and the player unattached.
                val file = result?.filmFile ?: return
                encodedFilm = file
                // The end-frame picture is only needed as encoder input, so it is removed from the
                // repository's images once the film file exists.
                deleteLastFramePicture()
                findViewById<RelativeLayout>(R.id.relativeLayoutMonFilmLoader).visibility = View.GONE
                findViewById<PlayerView>(R.id.playerView).requestFocus()
                findViewById<PlayerView>(R.id.playerView).player = player
                // playWhenReady is set before prepare, so playback begins as soon as the media is
                // loaded.
                player?.playWhenReady = true
                val mediaItem = MediaItem.fromUri(Uri.fromFile(file))
                player?.setMediaItem(mediaItem)
                player?.prepare()
            }
        })
        encodingTask = task
        // If the end frame is not saved yet, the layout listener starts this task instead.
        if (isEndFrameReady) {
            if (!playedOnceAutomatically) {
                playedOnceAutomatically = true
                task.execute(
                    Encoder.Params(
                        inImages = filmRepo.findImages(),
                        outFile = filmRepo.monFilmFile
                    )
                )
            } else {
                // Encoding already finished: give the new player the film and attach it.
                encodedFilm?.let { file ->
                    findViewById<PlayerView>(R.id.playerView).player = player
                    player?.setMediaItem(MediaItem.fromUri(Uri.fromFile(file)))
                    player?.prepare()
                }
            }
        }
    }

    private fun releasePlayer() {
        // An encoding stopped before its end runs again when the player starts again.
        if (encodingTask?.cancel(false) == true) playedOnceAutomatically = false
        encodingTask = null
        // The released instance stays in the field until the next initPlayer replaces it.
        player?.release()
    }

    private fun checkPermissionExternalStorage(): Boolean {
        val permissionCheck = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        return if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            true
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                WRITE_EXTERNAL_STORAGE_PERMISSION
            )

            return false
        }
    }

    private fun shareVideo() {
        val file = filmRepo.monFilmFile
        // The authority is the package name plus ".fileprovider" and must match the FileProvider
        // declared for the app, and monFilmFile must lie within its configured paths.
        val uri = FileProvider.getUriForFile(
            this,
            this.packageName + ".fileprovider",
            file
        )

        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "video/mp4"
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            putExtra(Intent.EXTRA_STREAM, uri)
        }

        startActivity(Intent.createChooser(intent, getString(R.string.general_share_with)))
    }

    private fun setEndLayout() {
        val frame = FrameLayout(this)
        frame.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Inflating against the container gives the view matching layout params, while
        // attachToRoot false leaves it to be added to the FrameLayout instead.
        val view = layoutInflater.inflate(
            R.layout.view_end_movie,
            findViewById(R.id.absoluteLayoutLastFrame),
            false
        )
        val name = view.findViewById<TextView>(R.id.textViewMonFilmPlayerName)
        name.text = babyName
        val date = view.findViewById<TextView>(R.id.textViewMonFilmPlayerDate)
        date.text = babyBirthdate
        frame.addView(view)
        findViewById<AbsoluteLayout>(R.id.absoluteLayoutLastFrame).addView(frame)

        // Once laid out, the end frame is rendered to a picture and the encoding can start
        frame.viewTreeObserver.addOnGlobalLayoutListener {
            // Global layout listeners fire on every layout pass and this one is never removed, so
            // the flag keeps the capture and encoding to the first pass.
            if (isEndFrameReady) return@addOnGlobalLayoutListener
            isEndFrameReady = true

            // The first child is the FrameLayout added above, as long as the container held no
            // other child.
            val end = findViewById<AbsoluteLayout>(R.id.absoluteLayoutLastFrame).getChildAt(0)
            getBitmapFromViewAndSaveIt(end)
            // The container is hidden only after the capture, because a view that is gone would
            // not have been laid out with a size.
            findViewById<AbsoluteLayout>(R.id.absoluteLayoutLastFrame).visibility = View.GONE
            if (isPlayerReady) {
                if (!playedOnceAutomatically) {
                    playedOnceAutomatically = true
                    encodingTask?.execute(
                        Encoder.Params(
                            inImages = filmRepo.findImages(),
                            outFile = filmRepo.monFilmFile
                        )
                    )
                }
            }
        }
    }

    private fun getBitmapFromViewAndSaveIt(view: View) {
        // The view must already be laid out, because createBitmap throws for a zero width or
        // height.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        filmRepo.saveBitmapMonFilm(bitmap, endFrameName)
        // Free up the memory immediately because we no longer need this copy.
        bitmap.recycle()
    }

    private fun deleteLastFramePicture() {
        val list = filmRepo.findImages()
            .filter { it.name.contains(endFrameName) }
        list.forEach { if (it.exists()) it.delete() }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super.onBackPressed finishes this activity, and goToPrevious then opens the gallery,
        // just as the toolbar's back button does.
        goToPrevious()
    }

    private fun goToPrevious() {
        startActivity(Intent(this, ActivityMonFilmGallery::class.java))
        finish()
    }

}
