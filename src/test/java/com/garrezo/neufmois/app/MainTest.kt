/*
 * Drives the main screen under Robolectric and checks where each navigation leads. startMain signs
 * up a user whose due date lies a number of days away, grants the camera permission and builds
 * ActivityMain. opened turns the last navigation into one string: the started activity's class
 * name, data or action, or else the class name of the fragment in main_container followed by its
 * news category. clickEveryRow clicks each drawer row and compares its id with that string. settle
 * advances time so drawer slides finish. The tests cover the toolbar, both menus for a due and for
 * a born baby, and sign-out on back.
 */
package com.garrezo.neufmois.app

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
import androidx.drawerlayout.widget.DrawerLayout
import com.garrezo.neufmois.AppRule
import com.garrezo.neufmois.R
import com.garrezo.neufmois.account.data.UserRepository
import com.garrezo.neufmois.account.presentation.MyAccountFragment
import com.garrezo.neufmois.announcement.presentation.FragmentMonAnnonce
import com.garrezo.neufmois.app.presentation.ActivityMain
import com.garrezo.neufmois.app.presentation.MenuItem
import com.garrezo.neufmois.app.presentation.NavigationItem.NavigationItemIdentifier
import com.garrezo.neufmois.app.presentation.WebViewFragment
import com.garrezo.neufmois.experience.presentation.ActivityExperiences
import com.garrezo.neufmois.feedingtracker.FeedingTrackerActivity
import com.garrezo.neufmois.film.presentation.FragmentMonFilm
import com.garrezo.neufmois.idleUntil
import com.garrezo.neufmois.news.presentation.FragmentNewsViewPager
import com.garrezo.neufmois.page.presentation.FragmentPage
import java.time.Duration
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Milliseconds in a day: 24 × 3600 × 1000 = 86,400,000. It is a Long, so days * Day is computed as
 * a Long. For 100 days that gives 8,640,000,000, which is more than Int.MAX_VALUE (2,147,483,647).
 */
private const val Day = 24 * 3600 * 1000L

/** Signs up a user whose baby is due (or was born) [days] from now and opens the main screen. */
fun startMain(app: AppRule, days: Int, intent: Intent? = null): ActivityMain {
    // A positive days puts the date ahead of now, and a negative one puts it behind. For example,
    // -30 gives a date 2,592,000,000 ms in the past.
    app.signUp(dueDate = Date(System.currentTimeMillis() + days * Day))
    // The camera permission is granted to the application before the activity is built, so the
    // activity starts with it already held.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    // setup() takes the activity through create, start and resume. The idle then drains the work
    // it posted on the main looper, so the first screen is in place when the caller gets the
    // activity.
    return Robolectric.buildActivity(ActivityMain::class.java, intent).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }
}

/** What the last navigation opened: the activity or page started, else the screen shown in main_container. */
fun ActivityMain.opened(): Any? {
    // Drains the main looper first, so the fragment transaction or start intent caused by a click
    // is recorded before it is read.
    shadowOf(Looper.getMainLooper()).idle()
    // nextStartedActivity consumes the intent, so a started activity is reported once only. The
    // class name wins over the data string, and the data string wins over the action. Only when no
    // activity was started does the fragment count, as in "…FragmentNewsViewPager PREGNANCY". A
    // fragment without a category argument yields its class name plus a trailing space.
    return shadowOf(this).nextStartedActivity?.let { it.component?.className ?: it.dataString ?: it.action }
        ?: supportFragmentManager.findFragmentById(R.id.main_container)?.let { it::class.java.name + " " + (it.arguments?.get(FragmentNewsViewPager.ArgCategory) ?: "") }
}

@RunWith(RobolectricTestRunner::class)
class MainTest {
    @get:Rule
    val app = AppRule()

    /**
     * Class-name prefix of every expected news-screen string.
     */
    private val news = FragmentNewsViewPager::class.java.name

    /** Clicks every row of [menu] that names a section and checks it opens what [expected] gives for its id. */
    private fun ActivityMain.clickEveryRow(menu: Int, expected: (NavigationItemIdentifier) -> String) {
        // menu is a view id, either R.id.menuLeft or R.id.menuRight.
        val list = findViewById<ListView>(menu)
        for (position in 0 until list.adapter.count) {
            // Every adapter item is cast to MenuItem, so an item of any other type fails the test
            // here.
            val id = (list.adapter.getItem(position) as MenuItem).navigationItemIdentifier
            // Rows whose id is None are never clicked or checked.
            if (id == NavigationItemIdentifier.None) continue
            // With a null view, the list's item click listener still receives the position, and
            // the position is also passed as the row id.
            list.performItemClick(null, position, position.toLong())
            // The row's id name is the assertion message, so a failure names the row. trim removes
            // the trailing space that opened adds for a fragment without a category.
            assertEquals(id.name, expected(id), opened()?.toString()?.trim())
        }
    }

    /** Lets the drawers' slide run to its end, as frames would. */
    private fun DrawerLayout.settle() = repeat(60) {
        // 60 steps of 20 ms give 1.2 s of simulated time. Since no frames are drawn, computeScroll
        // is called after each step to move the drawer's slide forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        computeScroll()
    }

    @Test
    fun toolbarOpensBothDrawersAndTodayAndTheLeftMenuIsPrenatal() {
        val main = startMain(app, 100)
        // Before any click, the main screen shows the news pager with the ALL category.
        assertEquals("$news ALL", main.opened()?.toString())
        val drawers = main.findViewById<DrawerLayout>(R.id.drawerLayout)
        main.findViewById<View>(R.id.ic_nav_left_button).performClick()
        drawers.settle()
        assertTrue(drawers.isDrawerOpen(main.findViewById<View>(R.id.drawerLeft)))
        // Opening the right drawer is checked to also close the left one.
        main.findViewById<View>(R.id.ic_nav_right_button).performClick()
        drawers.settle()
        assertTrue(drawers.isDrawerOpen(main.findViewById<View>(R.id.drawerRight)))
        assertFalse(drawers.isDrawerOpen(main.findViewById<View>(R.id.drawerLeft)))
        // Any id not listed maps to "unexpected", so an unlisted section appearing in the menu
        // fails the test.
        main.clickEveryRow(R.id.menuLeft) { id ->
            when (id) {
                NavigationItemIdentifier.Today -> "$news ALL"
                NavigationItemIdentifier.MyPregnancy -> "$news PREGNANCY"
                NavigationItemIdentifier.BabyAndMe -> "$news US"
                NavigationItemIdentifier.MyExercises -> "$news EXERCISES"
                NavigationItemIdentifier.MyBaby -> "$news BABY"
                NavigationItemIdentifier.BabysArrival -> "$news PREPARATION"
                // Both rows open a FragmentPage. Only its class name is compared, because it
                // carries no category argument.
                NavigationItemIdentifier.OurMidwives, NavigationItemIdentifier.OurExperts -> FragmentPage::class.java.name
                NavigationItemIdentifier.MyExperiences -> ActivityExperiences::class.java.name
                NavigationItemIdentifier.MyAnnouncement -> FragmentMonAnnonce::class.java.name
                NavigationItemIdentifier.MyFilm -> FragmentMonFilm::class.java.name
                else -> "unexpected"
            }
        }
        // The middle toolbar button brings the news pager back to ALL.
        main.findViewById<View>(R.id.ic_nav_middle_button).performClick()
        assertEquals("$news ALL", main.opened()?.toString())
    }

    @Test
    fun everyRightMenuRowOpensItsSection() {
        val main = startMain(app, 100)
        main.clickEveryRow(R.id.menuRight) { id ->
            when (id) {
                NavigationItemIdentifier.MyAccount -> MyAccountFragment::class.java.name
                // The website row is matched by the started intent's data string, which must equal
                // the website string resource.
                NavigationItemIdentifier.Website -> main.getString(R.string.garrezo_website)
                NavigationItemIdentifier.About -> FragmentPage::class.java.name
                // The three legal rows each show a WebViewFragment in main_container.
                NavigationItemIdentifier.PrivacyPolicy, NavigationItemIdentifier.CookiePolicy,
                NavigationItemIdentifier.Cgu -> WebViewFragment::class.java.name
                else -> "unexpected"
            }
        }
    }

    @Test
    fun aBornBabyGivesThePostnatalLeftMenu() {
        // A due date thirty days in the past switches the left menu to its postnatal rows.
        val main = startMain(app, -30)
        main.clickEveryRow(R.id.menuLeft) { id ->
            when (id) {
                NavigationItemIdentifier.Today -> "$news ALL"
                NavigationItemIdentifier.BackHome -> "$news BACK_HOME"
                NavigationItemIdentifier.Feeding -> "$news FEEDING"
                NavigationItemIdentifier.BabyTroubles -> "$news ILL"
                NavigationItemIdentifier.BackWork -> "$news BACK_WORK"
                NavigationItemIdentifier.MotherWelfare -> "$news WELFARE"
                NavigationItemIdentifier.BabyAwakening -> "$news AWAKENING"
                NavigationItemIdentifier.FoodDiversification -> "$news DIVERSIFICATION"
                // Meal tracking starts an activity, so it is matched by class name from the
                // started intent.
                NavigationItemIdentifier.MealTracking -> FeedingTrackerActivity::class.java.name
                NavigationItemIdentifier.OurMidwives, NavigationItemIdentifier.OurExperts -> FragmentPage::class.java.name
                else -> "unexpected"
            }
        }
    }

    @Test
    fun backAsksToConfirmThenSignsOutAndCloses() {
        val main = startMain(app, 100)
        // Back does not finish right away but shows a confirmation dialog.
        main.onBackPressed()
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(main.getString(R.string.account_confirm_disconnect), shadowOf(confirm).message.toString())
        // Nothing finishes until the positive button is clicked.
        assertFalse(main.isFinishing)
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Drains the looper so the sign-out work started by the click runs before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.isFinishing)
        // After sign-out, the Koin-provided UserRepository holds no user.
        assertNull(GlobalContext.get().get<UserRepository>().user.value)
    }
}
