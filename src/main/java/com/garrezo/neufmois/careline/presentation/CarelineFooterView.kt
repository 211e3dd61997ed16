/*
 * A footer view that listens for taps on its container while attached to a window. Each tap either
 * shows a short alert or opens a careline bottom sheet, depending on showNotConnectedAlert.
 * openContact shows the contact sheet when the careline is active and the unavailable sheet
 * otherwise.
 */
package com.garrezo.neufmois.careline.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import com.garrezo.neufmois.R
import com.garrezo.neufmois.app.data.AppSettingsRepo
import com.garrezo.neufmois.app.util.QuickAlert
import com.jakewharton.rxbinding.view.clicks
import com.jakewharton.rxbinding.view.detaches
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CarelineFooterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        RelativeLayout(context, attrs, defStyle), KoinComponent {

    private val appSettingsRepo: AppSettingsRepo by inject()

    /**
     * Read on every tap rather than once, so callers can change it after the view is attached and
     * the next tap follows the new value.
     */
    var showNotConnectedAlert: Boolean = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // In the layout editor preview, the Koin injection and the click stream are skipped.
        if (isInEditMode) return

        // takeUntil(detaches()) ends the subscription when the view leaves the window, so each
        // attach starts exactly one fresh subscription.
        findViewById<View>(R.id.viewCarelineFooterContainer).clicks()
                .takeUntil(detaches())
                .doOnNext {
                    // doOnNext and the filter below both test the same flag, so a tap produces
                    // either the alert or openContact, never both.
                    if (showNotConnectedAlert) {
                        QuickAlert(context).apply {
                            setMessage(context.getString(R.string.preconnect_no_midwife_access))
                            setNeutralButton(context.getString(android.R.string.ok), null)
                        }.show()
                    }
                }
                .filter { !showNotConnectedAlert }
                .subscribe { openContact() }
    }

    fun openContact() {
        if (appSettingsRepo.isCarelineActive()) {
            val contactSheet = CarelineFooterContactSheet()
            // This branch casts the context directly, while the unavailable branch below uses a
            // safe cast and shows nothing when the context is not an AppCompatActivity.
            val transaction: FragmentTransaction = (context as AppCompatActivity).supportFragmentManager.beginTransaction()
            contactSheet.show(transaction, CarelineFooterContactSheet::class.java.name)
            return
        }

        val unavailableSheet = CarelineFooterUnavailableSheet()
        (context as? AppCompatActivity)?.supportFragmentManager?.let { supportFragmentManager ->
            unavailableSheet.show(supportFragmentManager, CarelineFooterUnavailableSheet::class.java.name)
        }
    }
}
