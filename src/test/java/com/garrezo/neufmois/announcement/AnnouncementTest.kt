/*
 * Tests the birth announcement form and the card it produces. The first test opens the form on
 * ActivityMain through the startMain and open helpers. It checks the validation messages in order,
 * sets the time, feeds a camera result and picks a theme, then expects the baby name in the
 * profile, the theme in AnnouncementRepo and ActivityMonAnnonceResult started. The second test
 * puts an Announcement straight into AnnouncementRepo, builds the card and checks its texts, the
 * gallery insert and the shared JPEG file.
 */
package com.garrezo.neufmois.announcement

import android.Manifest
import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.garrezo.neufmois.AppRule
import com.garrezo.neufmois.R
import com.garrezo.neufmois.account.data.UserRepository
import com.garrezo.neufmois.announcement.data.Announcement
import com.garrezo.neufmois.announcement.data.AnnouncementRepo
import com.garrezo.neufmois.announcement.presentation.ActivityMonAnnonceResult
import com.garrezo.neufmois.app.presentation.NavigationItem.NavigationItemIdentifier
import com.garrezo.neufmois.idleUntil
import com.garrezo.neufmois.news.daysFromToday
import com.garrezo.neufmois.news.open
import com.garrezo.neufmois.news.startMain
import com.garrezo.neufmois.news.text
import java.io.File
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AnnouncementTest {
    @get:Rule val app = AppRule()

    /**
     * Resets the recorded alerts first, so the wait only matches an alert raised by this click.
     * Returns that alert's message, or null when it has none.
     */
    private fun tapForMessage(view: View): String? {
        ShadowAlertDialog.reset()
        view.performClick()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message?.toString()
    }

    @Test
    fun theFormChecksItsFieldsInOrderThenUpdatesTheProfileAndOpensTheCard() {
        val main = app.startMain(daysFromToday(-13))
        val form = open(main, NavigationItemIdentifier.MyAnnouncement)
        val validate = form.findViewById<View>(R.id.textViewMonAnnonceValidate)
        idleUntil { form.text(R.id.editTextMonAnnonceMotherFirstName) == "Marie" }
        // The year field follows the due date. Worked example: run on 5 January of year Y, 13 days
        // back is 23 December of Y-1, so "Y-1" is expected.
        assertEquals(Calendar.getInstance().apply { time = daysFromToday(-13) }.get(Calendar.YEAR).toString(), form.text(R.id.textViewMonAnnonceYear))

        // Validation stops at the first failure: the empty baby name first, then the missing photo
        // once a name is set.
        assertEquals(main.getString(R.string.announcement_form_error_empty_baby_name), tapForMessage(validate))
        form.findViewById<EditText>(R.id.editTextMonAnnonceBabyName).setText("Léa")
        assertEquals(main.getString(R.string.announcement_form_error_no_photo), tapForMessage(validate))

        form.findViewById<View>(R.id.textViewMonAnnonceHour).performClick()
        idleUntil { (ShadowDialog.getLatestDialog() as? TimePickerDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(10, 30) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { form.text(R.id.textViewMonAnnonceHour) == "10" && form.text(R.id.textViewMonAnnonceMinute) == "30" }

        // With the camera permission granted, the tap starts the capture intent without a
        // permission request.
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        form.findViewById<View>(R.id.relativeLayoutMonAnnonceBtnPhoto).performClick()
        val camera = shadowOf(main).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // Emptying the queue keeps the later peek from finding the camera intent instead of the
        // result activity.
        shadowOf(main).clearNextStartedActivities()
        // The result carries a 40 by 40 bitmap under "data", the thumbnail form of an
        // ACTION_IMAGE_CAPTURE result.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)))
        idleUntil { form.findViewById<ImageView>(R.id.imageViewMonAnnoncePhoto).drawable != null }

        // Themes act as one choice: activating orange leaves green inactive.
        form.findViewById<View>(R.id.imageViewMonAnnonceThemeOrange).performClick()
        idleUntil { form.findViewById<View>(R.id.imageViewMonAnnonceThemeOrange).isActivated }
        assertFalse(form.findViewById<View>(R.id.imageViewMonAnnonceThemeGreen).isActivated)

        validate.performClick()
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(ActivityMonAnnonceResult::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals("Léa", GlobalContext.get().get<UserRepository>().user.value?.babyName)
        assertEquals(Announcement.BackgroundTheme.ORANGE, GlobalContext.get().get<AnnouncementRepo>().announcement!!.backgroundTheme)
    }

    @Test
    fun theCardShowsTheAnnouncementAndSavesOrSharesItsPicture() {
        app.signUp(dueDate = daysFromToday(-13))
        val time = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 5) }.time
        // The card's info line is built from the time and the "50" and "3.2" fields. Worked
        // example: 10:05 becomes "10h 05mn - 50 cm - 3.2kg", with the minute padded to two digits.
        GlobalContext.get().get<AnnouncementRepo>().announcement = Announcement("Marie", "Paul", "Léa", daysFromToday(-13), time,
            "50", "3.2", "Bienvenue Léa", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888), Announcement.BackgroundTheme.BLUE)
        val card = Robolectric.buildActivity(ActivityMonAnnonceResult::class.java).setup().get()
        val root = card.window.decorView
        idleUntil { root.text(R.id.textViewMonAnnonceResultFirstname) == "Léa" }
        assertEquals("Marie & Paul " + card.getString(R.string.announcement_text), root.text(R.id.textViewMonAnnonceResultTop))
        assertEquals("10h 05mn - 50 cm - 3.2kg", root.text(R.id.textViewMonAnnonceResultInfos))
        assertEquals("Bienvenue Léa", root.text(R.id.textViewMonAnnonceResultMessage))

        // the gallery takes the picture (Robolectric has no media provider to confirm it)
        card.findViewById<View>(R.id.textViewMonAnnonceResultSave).performClick()
        // insertStatements records each insert made through the content resolver; single() fails
        // unless there was exactly one.
        val saved = shadowOf(card.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("Mon Annonce", saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME))

        card.findViewById<View>(R.id.textViewMonAnnonceResultShare).performClick()
        // The started intent carries the share intent under EXTRA_INTENT, the way a chooser does.
        val shared = shadowOf(card).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/jpeg", shared.type)
        // The stream URI goes through the authority of the package name plus ".fileprovider".
        assertEquals(card.packageName + ".fileprovider", shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
        // The picture is also written to the neufmois_annonce folder under the app's external
        // Pictures directory as one non-empty file; listFiles()!! throws if the folder is missing.
        val written = File(card.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "neufmois_annonce").listFiles()!!
        assertTrue(written.single().length() > 0)
    }
}
