/*
 * Hosts a WebViewFragment that displays one of three bundled HTML documents, chosen by an HtmlFile
 * value passed in the launching intent. The toolbar's back button does the same thing as the
 * system back action.
 */
package com.garrezo.neufmois.app.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garrezo.neufmois.R
import com.garrezo.neufmois.base.presentation.ViewBoundActivity
import com.garrezo.neufmois.databinding.ActivityWebViewBinding

class WebViewActivity : ViewBoundActivity<ActivityWebViewBinding>() {
    override fun inflateViewBinding() = ActivityWebViewBinding.inflate(layoutInflater)

    /**
     * Each fileName is passed to WebViewFragment.newInstanceForLocalHtml as the local document to
     * load.
     */
    enum class HtmlFile(val fileName: kotlin.String) {
        PRIVACY("privacy_policy.html"),
        COOKIES("cookie_policy.html"),
        CGU("cgu.html");
    }
    
    companion object {
        fun createIntent(context: Context, htmlFile: HtmlFile) = Intent(context, WebViewActivity::class.java).apply {
            // The enum is stored as a Serializable extra under the same key that onCreate reads.
            putExtra("HtmlFile", htmlFile)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setBackButtonVisible(true)
        binding.toolbar.setBackClickListener { onBackPressed() }

        (intent.getSerializableExtra("HtmlFile") as? HtmlFile)?.let {
            // When the extra is missing or is not an HtmlFile, no fragment is added and the
            // container stays empty.
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.background_in, R.anim.background_out)
                .replace(
                    R.id.activityWebViewContainer,
                    WebViewFragment.newInstanceForLocalHtml(it.fileName)
                )
                .commit()
        }
    }
}
