/*
 * Actions the analytics controller accepts: tracking the splash screen, reading the stored
 * consent, or storing a new consent.
 */
package com.garrezo.neufmois.analytics.domain

import com.garrezo.neufmois.analytics.data.AnalyticsConsent
import com.garrezo.neufmois.base.domain.ActionType

sealed class AnalyticsAction : ActionType {
    object TrackSplash : AnalyticsAction()
    object FetchConsent : AnalyticsAction()
    data class UpdateConsent(val consentData: AnalyticsConsent) : AnalyticsAction()
}
