/*
 * Tests the content pages reached from the menu. The midwives and experts pages build one expert
 * view per block in their container. The about page loads its content itself when the main screen
 * was opened without the splash screen. Each test waits for the container's first child, because
 * the items are added after the page opens.
 */
package com.garrezo.neufmois.page

import android.view.ViewGroup
import com.garrezo.neufmois.AppRule
import com.garrezo.neufmois.R
import com.garrezo.neufmois.app.presentation.ActivityMain
import com.garrezo.neufmois.app.presentation.NavigationItem.NavigationItemIdentifier
import com.garrezo.neufmois.idleUntil
import com.garrezo.neufmois.news.daysFromToday
import com.garrezo.neufmois.news.open
import com.garrezo.neufmois.news.shown
import com.garrezo.neufmois.news.startMain
import com.garrezo.neufmois.news.text
import com.garrezo.neufmois.page.presentation.AboutItemView
import com.garrezo.neufmois.page.presentation.ExpertItemView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PagesTest {
    @get:Rule val app = AppRule()

    @Test
    fun midwivesAndExpertsShowOneExpertItemPerBlock() {
        val main = app.startMain(daysFromToday(197))
        // Each row is destructured as a List<Any>, which is why the identifier needs the cast
        // below. Only the first block of each page is checked.
        for ((item, title, name, profession) in listOf(
            listOf(NavigationItemIdentifier.OurMidwives, "Nos sages-femmes", "Claire", "SAGE-FEMME"),
            listOf(NavigationItemIdentifier.OurExperts, "Nos experts", "Paul", "PÉDIATRE"))) {
            val page = open(main, item as NavigationItemIdentifier)
            idleUntil { page.findViewById<ViewGroup>(R.id.fragmentPageContainer).childCount > 0 }
            assertEquals(title, page.text(R.id.fragmentPageTitle))
            val expert = page.findViewById<ViewGroup>(R.id.fragmentPageContainer).getChildAt(0) as ExpertItemView
            assertEquals(name, expert.text(R.id.viewExpertItemTitle))
            assertEquals(profession, expert.text(R.id.viewExpertItemType))
        }
    }

    @Test
    fun aboutIsFetchedWhenThePagesAreAbsent() {
        // straight to the main screen, without the splash screen that loads the pages
        app.signUp(dueDate = daysFromToday(197))
        // The activity is built with no intent, unlike startMain, which passes the intent from
        // startAndAcceptConsent.
        val main = Robolectric.buildActivity(ActivityMain::class.java).setup().get()
        shown(main)
        val page = open(main, NavigationItemIdentifier.About)
        idleUntil { page.findViewById<ViewGroup>(R.id.fragmentPageContainer).childCount > 0 }
        assertEquals("À propos", page.text(R.id.fragmentPageTitle))
        // The about block is the container's first child, read once the wait above sees it.
        val about = page.findViewById<ViewGroup>(R.id.fragmentPageContainer).getChildAt(0) as AboutItemView
        assertEquals("Notre mission", about.text(R.id.view_about_item_title))
        assertEquals("Accompagner les parents jour après jour.", about.text(R.id.view_about_item_content))
    }
}
