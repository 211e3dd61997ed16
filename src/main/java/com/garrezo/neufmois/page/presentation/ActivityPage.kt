/*
 * Hosts a FragmentPage for one page type. create builds the launch Intent with the type's name as
 * an extra. onCreate reads that name back, makes the toolbar's back button finish the activity,
 * and puts the fragment in the content container.
 */
package com.garrezo.neufmois.page.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garrezo.neufmois.R
import com.garrezo.neufmois.app.presentation.CustomActionBar
import com.garrezo.neufmois.base.presentation.BaseAppCompatActivity
import com.garrezo.neufmois.page.data.Page

class ActivityPage : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_page)
        findViewById<CustomActionBar>(R.id.page_toolbar)
            .setBackClickListener { finish() }

        // create stores the enum's toString, which is its name for an enum without an override, so
        // valueOf turns it back into the same PageType.
        val fragmentType =
            Page.PageType.valueOf(intent.getStringExtra(ExtraPageType) ?: "")
        // replace clears any fragment already in activityPageContent and tags the new one with
        // FragmentPage's class name.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.activityPageContent,
                FragmentPage.create(fragmentType),
                FragmentPage::class.java.name
            )
            .commit()
    }

    companion object {
        private const val ExtraPageType = "ActivityPage.ExtraPageType"

        fun create(ctx: Context, pageType: Page.PageType): Intent {
            val intent: Intent = Intent(ctx, ActivityPage::class.java)
            intent.putExtra(ExtraPageType, pageType.toString())
            return intent
        }
    }
}
