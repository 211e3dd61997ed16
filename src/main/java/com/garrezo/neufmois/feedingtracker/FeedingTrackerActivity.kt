/*
 * Hosts the feeding tracker screens under a custom toolbar whose back and cancel buttons both run
 * the system back action. The two display methods let hosted screens reveal either button on that
 * same toolbar.
 */
package com.garrezo.neufmois.feedingtracker

import android.os.Bundle
import com.garrezo.neufmois.R
import com.garrezo.neufmois.app.presentation.CustomActionBar
import com.garrezo.neufmois.base.presentation.BaseAppCompatActivity

class FeedingTrackerActivity : BaseAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feeding_tracker)
        // Back and cancel share one behaviour, so the visible button changes only the look.
        findViewById<CustomActionBar>(R.id.feeding_tracker_toolbar).setBackClickListener { onBackPressed() }
        findViewById<CustomActionBar>(R.id.feeding_tracker_toolbar).setCancelClickListener { onBackPressed() }
    }

    fun displayBackButton() {
        findViewById<CustomActionBar>(R.id.feeding_tracker_toolbar).setBackButtonVisible(true)
    }

    fun displayCancelButton() {
        findViewById<CustomActionBar>(R.id.feeding_tracker_toolbar).setCancelButtonVisible(true)
    }
}
