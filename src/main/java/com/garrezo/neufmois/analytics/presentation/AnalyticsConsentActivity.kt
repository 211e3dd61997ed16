/*
 * Lets the user accept or refuse statistics, personalization and targeted cookies through three
 * two-button toggle groups, and shows an explanation for each category. onCreate subscribes to the
 * view model's state stream until destroy, wires the click handlers, then sends FetchConsent. The
 * stored consent comes back through render, which sets the toggles. Pressing validate builds a
 * consent from the checked buttons and sends UpdateConsent. When the view model reports the
 * update, render sets RESULT_OK and finishes the screen.
 */
package com.garrezo.neufmois.analytics.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garrezo.neufmois.analytics.data.AnalyticsConsent
import com.garrezo.neufmois.analytics.domain.AnalyticsAction
import com.garrezo.neufmois.app.presentation.WebViewActivity
import com.garrezo.neufmois.app.util.RxLifecycleDelegate
import com.garrezo.neufmois.base.presentation.PresenterType
import com.garrezo.neufmois.base.presentation.ViewBoundActivity
import com.garrezo.neufmois.base.util.underline
import com.garrezo.neufmois.databinding.ActivityAnalyticsConsentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class AnalyticsConsentActivity :
        ViewBoundActivity<ActivityAnalyticsConsentBinding>(),
        PresenterType<AnalyticsConsentViewModel, AnalyticsConsentViewState> {

    companion object {
        fun createIntent(context: Context) =
                Intent(context, AnalyticsConsentActivity::class.java)
    }

    /**
     * Koin resolves this lazily from the viewModel entry in analyticsModule.
     */
    override val viewModel: AnalyticsConsentViewModel by viewModel()

    override fun inflateViewBinding() = ActivityAnalyticsConsentBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The subscription is made before FetchConsent is sent at the end of onCreate, so the
        // fetched state reaches render; takeUntil ends it on destroy.
        viewModel
                .stateStream()
                .takeUntil(lifecycle(RxLifecycleDelegate.LifecycleEvent.DESTROY))
                .subscribe(::render)

        binding.toolbar.setBackButtonVisible(true)
        binding.toolbar.setBackClickListener { this.onBackPressed() }
        binding.activityAnalyticsConsentCookiePolicyLink.underline()
        binding.activityAnalyticsConsentCookiePolicyLink.setOnClickListener { startActivity(WebViewActivity.createIntent(this, WebViewActivity.HtmlFile.COOKIES)) }
        binding.obligatoryTitle.setOnClickListener { toggleExplanationText(AnalyticsConsent.PrivacyCategory.OBLIGATORY) }
        binding.statisticsTitle.setOnClickListener { toggleExplanationText(AnalyticsConsent.PrivacyCategory.STATISTICS) }
        binding.personalizationTitle.setOnClickListener { toggleExplanationText(AnalyticsConsent.PrivacyCategory.PERSONALIZATION) }
        binding.targetedTitle.setOnClickListener { toggleExplanationText(AnalyticsConsent.PrivacyCategory.TARGETED) }

        binding.activityAnalyticsConsentValidate.setOnClickListener {
            // A category counts as consented only when its accept button is checked; a checked
            // refuse button, or no checked button, yields false.
            viewModel.process(AnalyticsAction.UpdateConsent(AnalyticsConsent(statisticsCookies = binding.statisticsSwitch.checkedButtonId == binding.statisticsAccept.id,
                                                                             personalizationCookies = binding.personalizationSwitch.checkedButtonId == binding.personalizationAccept.id,
                                                                             targetedCookies = binding.targetedSwitch.checkedButtonId == binding.targetedAccept.id)))
        }

        viewModel.process(AnalyticsAction.FetchConsent)
    }

    override fun render(newState: AnalyticsConsentViewState) {
        // The safe calls skip this block when there is no consent event or consume returns null.
        newState.analyticsConsent?.consume()?.let {
            // A null consent or a non-true flag checks the refuse button, so every group ends with
            // exactly one button checked.
            val consent = it.toNullable()
            if (consent?.statisticsCookies == true)
                binding.statisticsSwitch.check(binding.statisticsAccept.id)
            else binding.statisticsSwitch.check(binding.statisticsRefuse.id)
            if (consent?.personalizationCookies == true)
                binding.personalizationSwitch.check(binding.personalizationAccept.id)
            else binding.personalizationSwitch.check(binding.personalizationRefuse.id)
            if (consent?.targetedCookies == true)
                binding.targetedSwitch.check(binding.targetedAccept.id)
            else binding.targetedSwitch.check(binding.targetedRefuse.id)
        }
        newState.updatedConsent?.consume()?.let {
            // Tells the caller that the consent was saved before the screen closes.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Only the tapped category's explanation flips, and the other three are hidden. For example,
     * tapping statistics while obligatory is open closes obligatory and opens statistics; tapping
     * statistics again closes it.
     */
    private fun toggleExplanationText(category: AnalyticsConsent.PrivacyCategory) {
        binding.obligatoryExplanation.visibility = if (category == AnalyticsConsent.PrivacyCategory.OBLIGATORY) toggledVisibility(binding.obligatoryExplanation) else View.GONE
        binding.statisticsExplanation.visibility = if (category == AnalyticsConsent.PrivacyCategory.STATISTICS) toggledVisibility(binding.statisticsExplanation) else View.GONE
        binding.personalizationExplanation.visibility = if (category == AnalyticsConsent.PrivacyCategory.PERSONALIZATION) toggledVisibility(binding.personalizationExplanation) else View.GONE
        binding.targetedExplanation.visibility = if (category == AnalyticsConsent.PrivacyCategory.TARGETED) toggledVisibility(binding.targetedExplanation) else View.GONE
    }

    /**
     * Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE.
     */
    private fun toggledVisibility(view: View) = if (view.visibility == View.VISIBLE) View.GONE else View.VISIBLE
}
