/*
 * Checks under Robolectric that fragment_web_view inflates in a context themed with AppTheme and
 * contains the WebView webViewFragmentWebView. After each test, tearDown stops Koin.
 */
package com.garrezo.neufmois

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.webkit.WebView
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayoutTest {
    @After
    fun tearDown() {
        // Koin's context is global and outlives each test, so it is stopped after every one.
        stopKoin()
    }

    @Test
    fun inflatesAnAppLayoutUnderTheAppTheme() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_web_view, null)
        assertNotNull(view.findViewById<WebView>(R.id.webViewFragmentWebView))
    }
}
