/*
 * Turns analytics controller results into consent screen state. The base view model is given the
 * controller and an empty starting state, and each result is folded into that state through
 * foldResultIntoState.
 */
package com.garrezo.neufmois.analytics.presentation

import com.garrezo.neufmois.analytics.domain.AnalyticsAction
import com.garrezo.neufmois.analytics.domain.AnalyticsController
import com.garrezo.neufmois.analytics.domain.AnalyticsResult
import com.garrezo.neufmois.base.presentation.BaseViewModel
import com.garrezo.neufmois.base.util.OneTimeEvent
import com.gojuno.koptional.toOptional

class AnalyticsConsentViewModel(
    controller: AnalyticsController
) : BaseViewModel<
        AnalyticsAction,
        AnalyticsResult,
        AnalyticsConsentViewState,
        AnalyticsController>(
    controller,
    AnalyticsConsentViewState()
) {
    /**
     * A fetched consent is wrapped as an Optional inside a one-time event, so a null consent still
     * produces an event. An update only signals Unit. Each branch copies the state and leaves the
     * other field unchanged.
     */
    override fun foldResultIntoState(
        result: AnalyticsResult,
        state: AnalyticsConsentViewState
    ): AnalyticsConsentViewState =
        when (result) {
            is AnalyticsResult.FetchedConsent -> state.copy(
                analyticsConsent = OneTimeEvent(result.consentData.toOptional())
            )
            is AnalyticsResult.UpdatedConsent -> state.copy(
                updatedConsent = OneTimeEvent(Unit)
            )
        }
}
