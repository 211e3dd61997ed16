/*
 * Walks the welcome flow of ActivityWelcome. controller is built lazily on first use inside a
 * test. welcome reads controller.get() each time, so after recreate() it returns the new activity
 * instance. shown drains the main looper and returns the fragment in welcome_container, and click
 * taps a view by id. The tests cover the five-page tutorial leading to sign-up, and moving between
 * welcome, sign-up and login. They also check that login survives recreation and that its privacy
 * button opens the privacy policy page.
 */
package com.garrezo.neufmois.app

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.garrezo.neufmois.AppRule
import com.garrezo.neufmois.R
import com.garrezo.neufmois.account.presentation.FirstStartFragment
import com.garrezo.neufmois.account.presentation.LoginFragment
import com.garrezo.neufmois.app.presentation.PresentationFragment
import com.garrezo.neufmois.app.presentation.WebViewFragment
import com.garrezo.neufmois.navigation.presentation.ActivityWelcome
import com.garrezo.neufmois.navigation.presentation.FragmentWelcome
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelcomeTest {
    @get:Rule
    val app = AppRule()

    private val controller by lazy { Robolectric.buildActivity(ActivityWelcome::class.java).setup() }
    /**
     * A getter rather than a stored value, so it never holds an activity destroyed by recreate().
     */
    private val welcome get() = controller.get()

    private fun shown(): Fragment? {
        shadowOf(Looper.getMainLooper()).idle()
        return welcome.supportFragmentManager.findFragmentById(R.id.welcome_container)
    }

    private fun click(id: Int) = welcome.findViewById<View>(id).performClick()

    @Test
    fun discoverOpensTheFivePageTutorialWhoseLastPageLeadsToSignUp() {
        assertTrue(shown() is FragmentWelcome)
        click(R.id.fragmentWelcomeButtonDiscoverApp)
        assertTrue(shown() is PresentationFragment)
        val pager = welcome.findViewById<ViewPager>(R.id.fragmentPresentationImageViewPager)
        // The tutorial has five pages, and its tab strip has one tab for each page.
        assertEquals(5, pager.adapter?.count)
        assertEquals(5, welcome.findViewById<TabLayout>(R.id.fragmentPresentationTabLayout).tabCount)
        // Index 4 is the last of the five pages, where the create-account button is tapped.
        pager.currentItem = 4
        click(R.id.fragmentPresentationCreateAccountButton)
        assertTrue(shown() is FirstStartFragment)
    }

    @Test
    fun loginAndSignUpOpenTheirScreensLoginStaysOnRecreationAndItsPrivacyLinkOpensThePrivacyPage() {
        shown()
        click(R.id.fragmentWelcomeButtonSignup)
        assertTrue(shown() is FirstStartFragment)
        // Back pops the sign-up screen and returns to the welcome fragment.
        welcome.onBackPressed()
        assertTrue(shown() is FragmentWelcome)
        // The toolbar is hidden on the welcome screen and must be visible again on the login
        // screen.
        assertEquals(View.GONE, welcome.findViewById<View>(R.id.welcome_toolbar).visibility)
        click(R.id.fragmentWelcomeButtonLogin)
        assertTrue(shown() is LoginFragment)
        // recreate() destroys and rebuilds the activity. The login fragment must come back from
        // saved state.
        controller.recreate()
        assertTrue(shown() is LoginFragment)
        // The back stack must still hold two entries after recreation.
        assertEquals(2, welcome.supportFragmentManager.backStackEntryCount)
        assertEquals(View.VISIBLE, welcome.findViewById<View>(R.id.welcome_toolbar).visibility)
        // fragmentLoginCnilButton must open a WebViewFragment that loads the privacy policy asset.
        click(R.id.fragmentLoginCnilButton)
        assertTrue(shown() is WebViewFragment)
        assertEquals("file:///android_asset/html/privacy_policy.html",
            shadowOf(welcome.findViewById<WebView>(R.id.webViewFragmentWebView)).lastLoadedUrl)
    }
}
