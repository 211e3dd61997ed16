/*
 * Exercises the "my film" feature under Robolectric across five screens and startup. Photos are
 * taken from the main menu's camera screen, then shared and deleted in the gallery. The form fills
 * in the baby's details, and the player encodes and shares the film. At startup, photos are moved
 * out of the cache directory. Each test starts signed in with a due date three months away. The
 * private helpers chain the screens in order, main screen to gallery to form, each opening the
 * next with a click and taking the activity it started. Each shot is stored in files/monfilm as a
 * full image plus a _thumb.jpg.
 */
package com.garrezo.neufmois.film

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.garrezo.neufmois.AppRule
import com.garrezo.neufmois.R
import com.garrezo.neufmois.account.data.UserRepository
import com.garrezo.neufmois.app.presentation.ActivityMain
import com.garrezo.neufmois.app.presentation.DatePickerFragment
import com.garrezo.neufmois.app.presentation.NavigationItem.NavigationItemIdentifier
import com.garrezo.neufmois.experience.deviceStandIns
import com.garrezo.neufmois.experience.inThreeMonths
import com.garrezo.neufmois.experience.next
import com.garrezo.neufmois.experience.startMain
import com.garrezo.neufmois.experience.tapMenu
import com.garrezo.neufmois.film.data.FilmRepository
import com.garrezo.neufmois.film.presentation.ActivityMonFilmForm
import com.garrezo.neufmois.film.presentation.ActivityMonFilmGallery
import com.garrezo.neufmois.film.presentation.MonFilmPlayerActivity
import com.garrezo.neufmois.idleUntil
import com.urbanairship.UAirship
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.Calendar

// Legacy graphics: Robolectric's camera hands the shutter an empty byte array, which only legacy mode decodes.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class FilmTest {
    @get:Rule val app = AppRule()
    /**
     * Recomputed on each access.
     */
    private val folder get() = File(RuntimeEnvironment.getApplication().filesDir, "monfilm")
    /**
     * Read on each access, so the assertions see profile changes made during the test. It throws
     * if nobody is signed in.
     */
    private val user get() = GlobalContext.get().get<UserRepository>().user.value!!

    @Before
    fun signedIn() {
        app.signUp(dueDate = inThreeMonths())
        deviceStandIns()
    }

    /** The main menu's "my film", then [photos] shots a second apart. */
    private fun filmScreen(photos: Int): ActivityMain {
        val main = startMain()
        main.tapMenu(NavigationItemIdentifier.MyFilm)
        repeat(photos) {
            main.findViewById<View>(R.id.imageViewMonFilmTakePicture).performClick()
            // After each click, runs the main looper's work due within the next second before the
            // next shot is taken.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        return main
    }

    private fun gallery(photos: Int): ActivityMonFilmGallery {
        val main = filmScreen(photos)
        main.findViewById<View>(R.id.imageViewMonFilmMiniature).performClick()
        return next(main) as ActivityMonFilmGallery
    }

    private fun form(): ActivityMonFilmForm {
        // The form is reached with two photos, which the player test later expects back from
        // findImages().
        val gallery = gallery(2)
        gallery.findViewById<View>(R.id.textViewMonFilmGalleryVoir).performClick()
        return next(gallery) as ActivityMonFilmForm
    }

    /**
     * Unwraps the intent inside the chooser the activity started. Each call consumes that started
     * intent.
     */
    private fun sharedBy(activity: android.app.Activity): Intent =
        shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT)!!

    @Test
    fun theShutterSavesAPhotoAndItsThumbShownAsTheMiniature() {
        val main = filmScreen(photos = 1)
        // One shot yields exactly one thumbnail and one full image.
        assertEquals(1, folder.list()!!.count { it.endsWith("_thumb.jpg") })
        assertEquals(1, folder.list()!!.count { !it.endsWith("_thumb.jpg") })
        // Taking a photo also sets a date_photo attribute on the Airship channel.
        assertTrue("date_photo" in UAirship.shared().channel.attributes)
        val miniature = main.findViewById<ImageView>(R.id.imageViewMonFilmMiniature)
        // The miniature loads asynchronously, so the looper is advanced in 250 ms steps until it
        // has a drawable.
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); miniature.drawable != null }
        miniature.performClick()
        assertTrue(next(main) is ActivityMonFilmGallery)
    }

    @Test
    fun theGallerySharesOnePhotoDeletesAfterConfirmingAndGoesOnOrBack() {
        val gallery = gallery(photos = 3)
        val grid = gallery.findViewById<GridView>(R.id.gridViewMonFilmGallery)
        assertEquals(3, grid.adapter.count)
        // Selects the first photo, the one that the share and delete below act on.
        grid.performItemClick(null, 0, 0)
        val inMediaStore = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")
        shadowOf(gallery.contentResolver).registerOutputStream(inMediaStore, ByteArrayOutputStream()) // the device's media store
        gallery.findViewById<View>(R.id.textViewMonFilmGalleryShare).performClick()
        val share = sharedBy(gallery)
        assertEquals(Intent.ACTION_SEND, share.action)
        // The share sends the media-store entry instead of the app's private file.
        assertEquals(inMediaStore, share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        gallery.findViewById<View>(R.id.relativeLayoutMonFilmGalleryDelete).performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { grid.adapter.count == 2 }
        // Two photos remain, each with its thumbnail, which makes four files.
        assertEquals(4, folder.list()!!.size)

        gallery.findViewById<View>(R.id.textViewMonFilmGalleryVoir).performClick()
        assertTrue(next(gallery) is ActivityMonFilmForm)
        // The camera button goes back to the main activity with MyFilm as its navigation target.
        gallery.findViewById<View>(R.id.relativeLayoutMonFilmGalleryCamera).performClick()
        assertEquals(NavigationItemIdentifier.MyFilm,
            shadowOf(gallery).nextStartedActivity.getSerializableExtra(ActivityMain.ExtraNavigationId))
    }

    @Test
    fun theFormPrefilledFromTheProfileSavesTheBabyThenOpensThePlayer() {
        val form = form()
        val year = form.findViewById<TextView>(R.id.textViewMonFilmFormYear)
        // The year starts as the placeholder string and is replaced once the profile has loaded.
        idleUntil { year.text.toString() != form.getString(R.string.film_form_year) }
        assertEquals("${Calendar.getInstance().apply { time = user.babyDateOfBirth!! }[Calendar.YEAR]}", year.text.toString())
        form.findViewById<EditText>(R.id.editTextMonFilmFormFirstname).setText("Léa")
        form.findViewById<View>(R.id.textViewMonFilmFormDay).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The picker is the dialog of the DatePickerFragment, found by its class-name tag.
        val picker = (form.supportFragmentManager.findFragmentByTag(DatePickerFragment::class.java.name) as DialogFragment).dialog as DatePickerDialog
        // Twenty days after the stored birth date, so the saved value visibly changes.
        val chosen = Calendar.getInstance().apply { time = user.babyDateOfBirth!!; add(Calendar.DATE, 20) }
        picker.updateDate(chosen[Calendar.YEAR], chosen[Calendar.MONTH], chosen[Calendar.DATE])
        val day = form.findViewById<TextView>(R.id.textViewMonFilmFormDay)
        val dayBefore = day.text.toString()
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        // Waits for the day field to show the new choice before validating.
        idleUntil { day.text.toString() != dayBefore }
        form.findViewById<View>(R.id.textViewMonFilmFormValidate).performClick()
        var player: Intent? = null
        idleUntil { player = shadowOf(form).nextStartedActivity; player != null }
        assertEquals(MonFilmPlayerActivity::class.java.name, player!!.component!!.className)
        assertEquals("Léa", user.babyName)
        val saved = Calendar.getInstance().apply { time = user.babyDateOfBirth!! }
        // Only the year and the day of the year are compared, so the time of day is not checked.
        assertEquals(listOf(chosen[Calendar.YEAR], chosen[Calendar.DAY_OF_YEAR]), listOf(saved[Calendar.YEAR], saved[Calendar.DAY_OF_YEAR]))
    }

    @Test
    fun thePlayerEncodesThePhotosAndTheEndCardIntoTheFilmAndSharesIt() {
        val form = form()
        form.findViewById<View>(R.id.textViewMonFilmFormSkip).performClick()
        // Skipping saves no name.
        assertNull(user.babyName)
        val player = next(form) as MonFilmPlayerActivity
        // The loader hides once encoding has finished, which is awaited with a larger limit.
        idleUntil(60_000) { player.findViewById<View>(R.id.relativeLayoutMonFilmLoader).visibility == View.GONE }
        val film = GlobalContext.get().get<FilmRepository>().monFilmFile
        assertTrue(film.length() > 0)
        // findImages() returns the two photos taken before the form.
        assertEquals(2, GlobalContext.get().get<FilmRepository>().findImages().size)

        val shareButton = player.findViewById<View>(R.id.textViewMonFilmShare)
        val replay = player.findViewById<View>(R.id.relativeLayoutMonFilmPlayerReplay)
        // Playback is advanced a second at a time until the replay overlay appears, and the share
        // button is visible by then.
        idleUntil(30_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); replay.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, shareButton.visibility)
        shareButton.performClick()
        val share = sharedBy(player)
        assertEquals("video/mp4", share.type)
        assertEquals("${player.packageName}.fileprovider", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
        // Play hides the replay overlay again.
        player.findViewById<View>(R.id.imageViewMonFilmPLayerPLay).performClick()
        assertEquals(View.GONE, replay.visibility)
    }

    @Test
    fun aFilmLeftWhileEncodingIsEncodedOnReturn() {
        val form = form()
        form.findViewById<View>(R.id.textViewMonFilmFormSkip).performClick()
        val player = Robolectric.buildActivity(MonFilmPlayerActivity::class.java, shadowOf(form).nextStartedActivity).setup()
        // The player is paused and stopped right after setup, then started and resumed, and the
        // film must still end up non-empty.
        player.pause().stop()
        player.start().resume()
        idleUntil(60_000) { player.get().findViewById<View>(R.id.relativeLayoutMonFilmLoader).visibility == View.GONE }
        assertTrue(GlobalContext.get().get<FilmRepository>().monFilmFile.length() > 0)
    }

    @Test
    fun photosLeftInTheOldCacheFolderAreMovedAtTheNextStart() {
        // A photo is placed in cacheDir/monfilm before the app starts again.
        val old = File(RuntimeEnvironment.getApplication().cacheDir, "monfilm").apply { mkdirs() }
        File(old, "1500000000000.jpg").writeBytes(byteArrayOf(1, 2, 3))
        // Koin is stopped first so that the application's onCreate can start a new container. That
        // startup is what moves the photo.
        stopKoin()
        RuntimeEnvironment.getApplication().onCreate()
        // The photo now sits in files/monfilm under the same name.
        assertEquals(listOf(File(folder, "1500000000000.jpg")), GlobalContext.get().get<FilmRepository>().findImages())
    }
}
