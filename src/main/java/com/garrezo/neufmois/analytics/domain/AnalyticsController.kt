/*
 * Carries out analytics actions against AnalyticsHelper and reports outcomes on resultRelay.
 * TrackSplash only fires the Splash event and emits no result. FetchConsent emits the stored
 * consent, which may be null. UpdateConsent stores the new consent, then emits UpdatedConsent.
 */
package com.garrezo.neufmois.analytics.domain

import com.garrezo.neufmois.analytics.data.AnalyticsEvent
import com.garrezo.neufmois.analytics.data.AnalyticsHelper
import com.garrezo.neufmois.base.domain.BaseController

class AnalyticsController(private val analyticsHelper: AnalyticsHelper) :
    BaseController<AnalyticsAction, AnalyticsResult>() {

    override fun processImpl(action: AnalyticsAction) {
        when (action) {
            is AnalyticsAction.TrackSplash -> AnalyticsEvent.Splash.track()
            is AnalyticsAction.FetchConsent -> {
                resultRelay.call(AnalyticsResult.FetchedConsent(analyticsHelper.getCurrentConsent()))
            }
            is AnalyticsAction.UpdateConsent -> {
                // The consent is stored before the result goes out, so anything reacting to
                // UpdatedConsent reads the new value.
                analyticsHelper.updateConsent(action.consentData)
                resultRelay.call(AnalyticsResult.UpdatedConsent)
            }
        }
    }

}
