/*
 * Full-screen dialog that offers the careline contact routes: email, phone callback and a web page
 * for deaf and hard-of-hearing users. The email and phone buttons each record an analytics event,
 * open ActivityCareline in the matching mode and close the sheet. Whether those two buttons are
 * shown depends on app-settings flags, which are read once when the view is created. onStart
 * stretches the dialog window and clears its background, so the layout draws the whole screen.
 */
package com.garrezo.neufmois.careline.presentation

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.DialogFragment

import com.garrezo.neufmois.R
import com.garrezo.neufmois.analytics.data.AnalyticsEvent
import com.garrezo.neufmois.app.data.AppSettingsRepo
import com.google.android.material.button.MaterialButton

import org.koin.android.ext.android.inject

class CarelineFooterContactSheet : DialogFragment() {
    private val appSettingsRepo: AppSettingsRepo by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.view_careline_footer_contact, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<MaterialButton>(R.id.viewCarelineFooterContactEmailButton).setOnClickListener {
            // activity is null once the sheet is detached, and then the tap is
            // ignored.
            activity?.let {
                // The argument is the phone flag: false for email here, true for the phone button
                // below.
                AnalyticsEvent.OpenCarelineContact(false).track()
                ActivityCareline.start(it, isPhoneMode = false)
                dismiss()
            }
        }

        view.findViewById<MaterialButton>(R.id.viewCarelineFooterContactPhoneButton).setOnClickListener {
            activity?.let {
                AnalyticsEvent.OpenCarelineContact(true).track()
                ActivityCareline.start(it, isPhoneMode = true)
                dismiss()
            }
        }

        // The back view only closes the sheet, and like the contact buttons it does nothing once
        // the sheet is detached.
        view.findViewById<View>(R.id.viewCarelineFooterViewBack).setOnClickListener {
            activity?.let {
                dismiss()
            }
        }

        view.findViewById<MaterialButton>(R.id.viewCarelineFooterContactDeafButton).setOnClickListener {
            AnalyticsEvent.DeafAndHardOfHearing.track()
            // The URL comes from a string resource and opens in a Custom Tab over the host
            // activity.
            CustomTabsIntent.Builder().build().launchUrl(requireActivity(), Uri.parse(getString(R.string.midwives_contact_deaf_url)))
            dismiss()
        }

        // GONE frees the button's space. The flag is read only here, so a settings change while
        // the sheet is open does not show up until the view is rebuilt.
        view.findViewById<MaterialButton>(R.id.viewCarelineFooterContactPhoneButton).visibility =
            when (appSettingsRepo.isCarelineCallbackActive()) {
                true -> {
                    View.VISIBLE
                }
                else -> {
                    View.GONE
                }
            }

        view.findViewById<MaterialButton>(R.id.viewCarelineFooterContactEmailButton).visibility =
            when (appSettingsRepo.isCarelineMailActive()) {
                true -> View.VISIBLE
                else -> View.GONE
            }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // This is done in onStart, after super, because by then the dialog's window exists and its
        // layout can be overridden.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // A transparent window background lets any rounded or partly see-through parts of the
        // inflated layout show the screen behind them.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
