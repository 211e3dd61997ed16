/*
 * Checks how web page screens handle the app's own links. follow hands a URL to the WebView's
 * client as a tapped main-frame GET link and returns whether the client took over the load. In a
 * standalone WebViewActivity, such a link starts another WebViewActivity with the matching
 * HtmlFile extra. Inside ActivityMain, the same kind of link instead switches the shown section or
 * starts the consent activity.
 */
package com.garrezo.neufmois.app

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.garrezo.neufmois.AppRule
import com.garrezo.neufmois.R
import com.garrezo.neufmois.analytics.presentation.AnalyticsConsentActivity
import com.garrezo.neufmois.app.presentation.ActivityMain
import com.garrezo.neufmois.app.presentation.NavigationItem
import com.garrezo.neufmois.app.presentation.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    @get:Rule
    val app = AppRule()

    /** Follows [url] as a tap on a link of the shown page would. */
    private fun WebView.follow(url: String): Boolean = shadowOf(this).webViewClient.shouldOverrideUrlLoading(this,
        object : WebResourceRequest {
            // Each request field is set to match a user's tap: main frame, not a redirect, with a
            // gesture, and no headers.
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

    @Test
    fun aPageOutsideTheMainScreenOpensItsLinksInAnotherPage() {
        val activity = Robolectric.buildActivity(WebViewActivity::class.java,
            WebViewActivity.createIntent(RuntimeEnvironment.getApplication(), WebViewActivity.HtmlFile.CGU)).setup().get()
        val web = activity.findViewById<WebView>(R.id.webViewFragmentWebView)
        // The CGU page is loaded from the html/cgu.html asset.
        assertEquals("file:///android_asset/html/cgu.html", shadowOf(web).lastLoadedUrl)
        // Checks that the asset really contains the link, so following it stands for a link on the
        // shown page.
        assertTrue(activity.assets.open("html/cgu.html").reader().readText().contains("garrezo://cookies"))
        // A true result means the client handled the link itself instead of letting the WebView
        // load it.
        assertTrue(web.follow("garrezo://cookies"))
        val next = shadowOf(activity).nextStartedActivity
        // The started intent carries the target page as a serializable HtmlFile under the
        // "HtmlFile" key.
        assertEquals(WebViewActivity.HtmlFile.COOKIES, next.getSerializableExtra("HtmlFile"))
    }

    @Test
    fun inTheMainScreenLinksSwitchSections() {
        val main = startMain(app, 100)
        // Opens the cookie policy inside the main screen, as a menu row would.
        ActivityMain.navigateTo(main, NavigationItem.NavigationItemIdentifier.CookiePolicy, NavigationItem.NavigationContext.Unknown)
        // Called only to drain the looper so the WebViewFragment is in place.
        main.opened()
        val web = main.findViewById<WebView>(R.id.webViewFragmentWebView)
        assertEquals("file:///android_asset/html/cookie_policy.html", shadowOf(web).lastLoadedUrl)
        // The privacy-center link starts the consent activity rather than loading a page.
        web.follow("garrezo://privacy-center")
        assertEquals(AnalyticsConsentActivity::class.java.name, main.opened())
        web.follow("garrezo://privacy")
        // The privacy link replaces the fragment, so the WebView is looked up again after draining
        // the looper.
        main.opened()
        assertEquals("file:///android_asset/html/privacy_policy.html",
            shadowOf(main.findViewById<WebView>(R.id.webViewFragmentWebView)).lastLoadedUrl)
    }
}
