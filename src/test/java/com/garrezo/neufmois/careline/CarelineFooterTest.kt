/*
 * Tests the careline footer of the main screen. tapFooter clicks the footer and waits until the
 * sheet, a DialogFragment tagged with its own class name, has a view, then returns that view.
 * closed waits until no fragment with that tag remains. One test taps each contact sheet button in
 * turn and checks the intent it starts. The other changes content server settings to choose
 * between the unavailable and contact sheets and to hide the email button. startMain and
 * daysFromToday come from the news package, not from MainTest.
 */
package com.garrezo.neufmois.careline

import android.view.View
import androidx.fragment.app.DialogFragment
import com.garrezo.neufmois.AppRule
import com.garrezo.neufmois.R
import com.garrezo.neufmois.app.data.AppSettingsRepo
import com.garrezo.neufmois.app.presentation.ActivityMain
import com.garrezo.neufmois.careline.presentation.ActivityCareline
import com.garrezo.neufmois.careline.presentation.CarelineFooterContactSheet
import com.garrezo.neufmois.careline.presentation.CarelineFooterUnavailableSheet
import com.garrezo.neufmois.idleUntil
import com.garrezo.neufmois.news.daysFromToday
import com.garrezo.neufmois.news.startMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CarelineFooterTest {
    @get:Rule val app = AppRule()

    private fun tapFooter(main: ActivityMain, sheet: Class<out DialogFragment>): View {
        main.findViewById<View>(R.id.viewCarelineFooterContainer).performClick()
        // The sheet's view is created after asynchronous fragment work, so this polls until it
        // exists before requireView is called.
        idleUntil { (main.supportFragmentManager.findFragmentByTag(sheet.name) as? DialogFragment)?.view != null }
        // requireView cannot throw here, because the wait above ensured the view is set.
        return (main.supportFragmentManager.findFragmentByTag(sheet.name) as DialogFragment).requireView()
    }

    private fun closed(main: ActivityMain, sheet: Class<out DialogFragment>) =
        idleUntil { main.supportFragmentManager.findFragmentByTag(sheet.name) == null }

    @Test
    fun theContactSheetOpensTheFormByEmailOrPhoneAndTheDeafLink() {
        val main = app.startMain(daysFromToday(197))
        val sheet = CarelineFooterContactSheet::class.java

        tapFooter(main, sheet).findViewById<View>(R.id.viewCarelineFooterContactEmailButton).performClick()
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(ActivityCareline::class.java.name, mail.component!!.className)
        // The default is true, so reading false proves the email button set is_phone to false.
        assertFalse(mail.getBooleanExtra("is_phone", true))
        closed(main, sheet)

        tapFooter(main, sheet).findViewById<View>(R.id.viewCarelineFooterContactPhoneButton).performClick()
        // The default is false, so reading true proves the phone button set is_phone to true.
        assertEquals(true, shadowOf(main).nextStartedActivity.getBooleanExtra("is_phone", false))
        closed(main, sheet)

        tapFooter(main, sheet).findViewById<View>(R.id.viewCarelineFooterContactDeafButton).performClick()
        // The deaf-contact button opens the URL held in the midwives_contact_deaf_url string
        // resource.
        assertEquals(main.getString(R.string.midwives_contact_deaf_url), shadowOf(main).nextStartedActivity.dataString)
        closed(main, sheet)

        // The back button only closes the sheet.
        tapFooter(main, sheet).findViewById<View>(R.id.viewCarelineFooterViewBack).performClick()
        closed(main, sheet)
        // null shows that the back button started no activity. Each earlier intent was already
        // consumed by its own check.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun theSettingsChooseTheSheetAndItsButtons() {
        // The property is changed before the main screen starts, so its first settings fetch sees
        // the careline as inactive.
        app.servers.content.settings().addProperty("is_careline_active", false)
        val main = app.startMain(daysFromToday(197))
        // Tapping the unavailable sheet's root view dismisses it.
        tapFooter(main, CarelineFooterUnavailableSheet::class.java).performClick()
        closed(main, CarelineFooterUnavailableSheet::class.java)

        app.servers.content.settings().addProperty("is_careline_active", true)
        app.servers.content.settings().addProperty("is_careline_mail_active", false)
        // Refetches the settings, so the changed properties reach AppSettingsRepo before the
        // footer is tapped again.
        GlobalContext.get().get<AppSettingsRepo>().fetchAppSettings().toBlocking().value()
        val sheet = tapFooter(main, CarelineFooterContactSheet::class.java)
        // With mail inactive, the contact sheet hides the email button but keeps the phone button
        // visible.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.viewCarelineFooterContactEmailButton).visibility)
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.viewCarelineFooterContactPhoneButton).visibility)
    }
}
