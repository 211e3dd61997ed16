/*
 * Robolectric tests of the news pager that a menu category opens. Each test starts a signed-up
 * user 197 days before the due date, goes to a category through open, and reads the shown page
 * through currentNews. The first test checks a two-item category: it opens on the later item, and
 * the previous arrow and a direct page change move between the two items, hiding an arrow when
 * there is nowhere further to go. The second test checks the single placeholder page of a category
 * that has no news yet.
 */
package com.garrezo.neufmois.news

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.garrezo.neufmois.AppRule
import com.garrezo.neufmois.R
import com.garrezo.neufmois.app.presentation.NavigationItem.NavigationItemIdentifier
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoryFeedTest {
    @get:Rule val app = AppRule()

    @Test
    fun aCategoryOpensOnItsLatestItemAndArrowsAndSwipesMoveThroughIt() {
        val main = app.startMain(daysFromToday(197)) // day 90
        val pager = open(main, NavigationItemIdentifier.MyPregnancy)

        assertEquals("Fin du premier trimestre", currentNews(shown(main)).text(R.id.textViewNewsTitle))
        assertEquals("MA GROSSESSE", currentNews(shown(main)).text(R.id.textViewNewsOtherCategoryName))
        assertEquals(View.GONE, pager.findViewById<View>(R.id.imageViewNewsNext).visibility)

        // Going back from the opening item reaches index 0, the first item, so the previous arrow
        // hides and the next arrow shows.
        pager.findViewById<View>(R.id.imageViewNewsPrevious).performClick()
        assertEquals("Le premier mois", currentNews(shown(main)).text(R.id.textViewNewsTitle))
        assertEquals(View.GONE, pager.findViewById<View>(R.id.imageViewNewsPrevious).visibility)
        assertEquals(View.VISIBLE, pager.findViewById<View>(R.id.imageViewNewsNextArrow).visibility)

        // a swipe is a page change made by the pager itself
        pager.findViewById<ViewPager>(R.id.viewpagerNews).currentItem = 1
        // Index 1 is the item the feed opened on, so the arrows return to how they were when the
        // category opened.
        assertEquals("Fin du premier trimestre", currentNews(shown(main)).text(R.id.textViewNewsTitle))
        assertEquals(View.VISIBLE, pager.findViewById<View>(R.id.imageViewNewsPrevious).visibility)
        assertEquals(View.GONE, pager.findViewById<View>(R.id.imageViewNewsNext).visibility)
    }

    @Test
    fun aCategoryWithNothingYetShowsTheEmptyItem() {
        val main = app.startMain(daysFromToday(197))
        val pager = open(main, NavigationItemIdentifier.BackHome)

        val page = currentNews(shown(main))
        // The title and content must equal the app's own empty strings, and both arrows hide
        // because the placeholder is the only page.
        assertEquals(main.getString(R.string.news_empty_title), page.text(R.id.textViewNewsTitle))
        assertEquals(main.getString(R.string.news_empty_content), page.text(R.id.textViewNewsContent))
        assertEquals(View.GONE, pager.findViewById<View>(R.id.imageViewNewsPrevious).visibility)
        assertEquals(View.GONE, pager.findViewById<View>(R.id.imageViewNewsNext).visibility)
    }
}
