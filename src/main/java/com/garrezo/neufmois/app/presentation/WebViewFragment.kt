/*
 * Hosts a WebView that shows either a bundled HTML asset or a remote URL, chosen by the factory
 * methods that put one argument into the fragment's Bundle. onCreate copies those arguments into
 * fields, and onViewCreated first installs the clients and then loads the content. The
 * WebViewClient catches links that use the "garrezo" scheme and sends them to app screens,
 * choosing by host and by the type of the hosting activity. The WebChromeClient drives the
 * progress bar from load progress.
 */
package com.garrezo.neufmois.app.presentation

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.garrezo.neufmois.R
import com.garrezo.neufmois.base.presentation.ViewBoundFragment
import com.garrezo.neufmois.databinding.FragmentWebViewBinding

import timber.log.Timber

class WebViewFragment : ViewBoundFragment<FragmentWebViewBinding>() {

    override val layoutReference: Int?
        get() = R.layout.fragment_web_view

    /**
     * Null when the matching argument was not supplied; if both fields are set, loadWebView loads
     * the asset and then the URL.
     */
    private var localHtmlFileName: String? = null
    private var urlString: String? = null

    companion object {

        private const val ArgLocalHtmlFileName = "ArgLocalHtmlFileName"
        private const val ArgUrlString = "ArgUrlString"

        fun newInstanceForLocalHtml(localHtmlFileName: String) = WebViewFragment().apply {
            arguments = Bundle().apply {
                putString(ArgLocalHtmlFileName, localHtmlFileName)
            }
        }

        @JvmStatic
        fun newInstanceForUrl(urlString: String) = WebViewFragment().apply {
            arguments = Bundle().apply {
                putString(ArgUrlString, urlString)
            }
        }
    }

    /**
     * Arguments are read here, before onViewCreated runs, so loadWebView sees the fields already
     * set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            this.localHtmlFileName = it.getString(ArgLocalHtmlFileName)
            this.urlString = it.getString(ArgUrlString)
        }
    }

    override
    fun inflateViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        FragmentWebViewBinding.inflate(inflater, parent, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The clients are installed before loading, so the first page already reports progress and
        // has its garrezo links intercepted.
        configureWebView()
        loadWebView()
    }

    private fun configureWebView() {

        binding.webViewFragmentWebView.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url
                // Only links with the app's own "garrezo" scheme are handled here. Returning true
                // stops the WebView from trying to load them, and every other URL gets default
                // handling.
                if(url != null && url.scheme == "garrezo") {
                    handleRedirect(url)
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            // Routes app-scheme links to in-app screens, depending on the hosting activity
            private fun handleRedirect(uri: Uri) {
                // Under ActivityMain the link navigates within the main navigation, while other
                // hosts open a separate WebViewActivity; "privacy-center" is only handled under
                // ActivityMain. Unknown hosts do nothing, but the caller still returns true, so
                // the WebView does not load them either.
                if (lifecycleActivity is ActivityMain) {
                    when (uri.host) {
                        "privacy" ->
                            ActivityMain.navigateTo(requireActivity(), NavigationItem.NavigationItemIdentifier.PrivacyPolicy, NavigationItem.NavigationContext.Unknown)
                        "cookies" ->
                            ActivityMain.navigateTo(requireActivity(), NavigationItem.NavigationItemIdentifier.CookiePolicy, NavigationItem.NavigationContext.Unknown)
                        "privacy-center" ->
                            ActivityMain.navigateTo(requireContext(), NavigationItem.NavigationItemIdentifier.PrivacyCenter, NavigationItem.NavigationContext.Unknown)
                    }
                } else {
                    when (uri.host) {
                        "privacy" ->
                            lifecycleActivity?.apply {
                                startActivity(WebViewActivity.createIntent(requireActivity(), WebViewActivity.HtmlFile.PRIVACY))
                            }
                        "cookies" ->
                            lifecycleActivity?.apply {
                                startActivity(WebViewActivity.createIntent(requireActivity(), WebViewActivity.HtmlFile.COOKIES))
                            }
                    }
                }
            }
        }

        binding.webViewFragmentWebView.webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                binding.webViewFragmentProgressBar.progress = newProgress
                // The bar stays visible while loading and hides once progress reaches 100, e.g. 42
                // shows it at 42 and 100 hides it.
                binding.webViewFragmentProgressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
                Timber.e(newProgress.toString())
            }
        }
    }

    private fun loadWebView() {

        // Both blocks run independently, so both loadUrl calls are issued in this order when both
        // fields are set.
        localHtmlFileName?.let {
            binding.webViewFragmentWebView.loadUrl("file:///android_asset/html/$it")
        }

        urlString?.let {
            binding.webViewFragmentWebView.loadUrl(it)
        }
    }
}
