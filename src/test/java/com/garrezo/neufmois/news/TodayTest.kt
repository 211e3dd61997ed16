/*
 * Tests the dashboard at the head of the news feed, before and after the birth: the countdown
 * label, the three info tiles and the day's news, then the tomorrow page that the next arrow
 * opens. After the birth, the second tile hides and the first tile opens the feeding tracker.
 */
package com.garrezo.neufmois.news

import android.view.View
import com.garrezo.neufmois.AppRule
import com.garrezo.neufmois.R
import com.garrezo.neufmois.feedingtracker.FeedingTrackerActivity
import com.garrezo.neufmois.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TodayTest {
    @get:Rule val app = AppRule()

    @Test
    fun beforeBirthTheDashboardCountsDownAndShowsTheDaysNewsThenTomorrow() {
        // 197 days before the birth is day 90, a day with news
        val main = app.startMain(daysFromToday(197))
        val page = currentNews(shown(main))

        assertEquals("Marie", page.text(R.id.textViewNewsName))
        // The count is J with the days left: a due date 197 days ahead gives J-197, and one 13
        // days past gives J+13.
        assertEquals("J-197", page.text(R.id.textViewNewsCount))
        assertTrue(page.text(R.id.textViewNewsCountSubtitle).isNotEmpty())
        // Only the units are checked, so the weight and size values can change without breaking
        // the test.
        assertTrue(page.text(R.id.fragmentNewsFirstInfo).contains(" g"))
        assertTrue(page.text(R.id.fragmentNewsSecondInfo).contains(" cm"))
        assertTrue(page.text(R.id.fragmentNewsThirthInfo).startsWith("Bébé a la taille "))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.fragmentNewsThirthInfoImage).visibility)
        assertEquals("Fin du premier trimestre", page.text(R.id.textViewNewsTitle))

        // The next arrow sits on the pager fragment's view, not on the news page. It leads from
        // today's item to the tomorrow page.
        shown(main).requireView().findViewById<View>(R.id.imageViewNewsNext).performClick()
        val tomorrow = currentNews(shown(main))
        assertEquals("Demain", tomorrow.text(R.id.textViewNewsTitle))
        assertEquals(main.getString(R.string.news_tomorrow_before_birth), tomorrow.text(R.id.textViewNewsContent))
    }

    @Test
    fun afterBirthTheDashboardShowsTheStomachAndTheNewMealTileOpensTheTracker() {
        // 13 days after the birth is day 300, a day with news
        val main = app.startMain(daysFromToday(-13))
        val page = currentNews(shown(main))

        assertEquals("J+13", page.text(R.id.textViewNewsCount))
        assertTrue(page.text(R.id.fragmentNewsThirthInfo).startsWith("Son estomac a la taille"))
        assertEquals(View.GONE, page.findViewById<View>(R.id.fragmentNewsSecondInfo).visibility)
        assertEquals("Les coliques", page.text(R.id.textViewNewsTitle))

        page.findViewById<View>(R.id.fragmentNewFirstInfoView).performClick()
        // The test waits until a started activity is recorded, because the click may not start it
        // at once.
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(FeedingTrackerActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        shown(main).requireView().findViewById<View>(R.id.imageViewNewsNext).performClick()
        // After the birth, the tomorrow page uses its own content string, not the one checked
        // before the birth.
        assertEquals(main.getString(R.string.news_tomorrow_after_birth), currentNews(shown(main)).text(R.id.textViewNewsContent))
    }
}
