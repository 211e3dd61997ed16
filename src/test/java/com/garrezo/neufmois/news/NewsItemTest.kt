/*
 * Tests what a news page offers beyond its text: the category, the picture, the source link, the
 * share action and the call-to-action button. Each press is checked either through the activity
 * that Robolectric records as started next, or by waiting for the fragment or sheet it should
 * bring up.
 */
package com.garrezo.neufmois.news

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.garrezo.neufmois.AppRule
import com.garrezo.neufmois.R
import com.garrezo.neufmois.app.presentation.NavigationItem.NavigationItemIdentifier
import com.garrezo.neufmois.careline.presentation.CarelineFooterContactSheet
import com.garrezo.neufmois.experience.presentation.ActivityDetailExperience
import com.garrezo.neufmois.film.presentation.FragmentMonFilm
import com.garrezo.neufmois.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsItemTest {
    @get:Rule val app = AppRule()

    @Test
    fun aNewsItemShowsItsCategorySourceAndShareAndItsCarelineButtonOpensTheSheet() {
        val main = app.startMain(daysFromToday(197)) // day 90
        val page = currentNews(shown(main))
        assertEquals("MA GROSSESSE", page.text(R.id.textViewNewsCategory))
        assertEquals("La première échographie approche.", page.text(R.id.textViewNewsContent))
        val picture = page.findViewById<ImageView>(R.id.imageViewNewsPicture)
        // The picture can arrive after the text, so the test waits for a drawable instead of
        // checking at once.
        idleUntil { picture.drawable != null }

        page.findViewById<View>(R.id.textViewNewsSourceUrl).performClick()
        assertEquals("https://example.org/premiere-echographie", shadowOf(main).nextStartedActivity.dataString)

        page.findViewById<View>(R.id.textViewNewsShare).performClick()
        // The started intent wraps the shared one under EXTRA_INTENT, as a chooser does. The
        // shared intent carries a plain-text link built from the content server's base URL and the
        // item's news path.
        val shared = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", shared.type)
        assertEquals(app.servers.content.baseUrl() + "news/fin-premier-trimestre", shared.getStringExtra(Intent.EXTRA_TEXT))

        open(main, NavigationItemIdentifier.BabysArrival)
        val button = currentNews(shown(main)).findViewById<View>(R.id.buttonNews)
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        // The sheet is looked up with its class name as the fragment tag, so this waits until the
        // sheet has been added.
        idleUntil { main.supportFragmentManager.findFragmentByTag(CarelineFooterContactSheet::class.java.name) != null }
    }

    @Test
    fun aCallToActionOpensItsExperienceOrTheFilm() {
        // The day numbers in these tests' comments all fit a due date at day 287: 287 − 197 = 90,
        // 287 − 87 = 200 and 287 + 13 = 300.
        val main = app.startMain(daysFromToday(87)) // day 200: the film's news
        currentNews(shown(main)).findViewById<View>(R.id.buttonNews).performClick()
        // On this day the button switches the main screen to the film fragment rather than
        // starting an activity.
        idleUntil { shown(main) is FragmentMonFilm }

        open(main, NavigationItemIdentifier.MyBaby)
        // day 120's news opens experience 10 (the fetus moving), shown at position 3
        currentNews(shown(main)).findViewById<View>(R.id.buttonNews).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ActivityDetailExperience::class.java.name, started.component!!.className)
        // The expected extra is the experience's position, 3, not its number, 10.
        assertEquals(3, started.getIntExtra(ActivityDetailExperience.ArgExperienceId, -1))
    }
}
