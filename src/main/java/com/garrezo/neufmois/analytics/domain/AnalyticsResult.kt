/*
 * Results the analytics controller emits: the fetched consent (null when none is stored), or a
 * bare signal that an update finished.
 */
package com.garrezo.neufmois.analytics.domain

import com.garrezo.neufmois.analytics.data.AnalyticsConsent
import com.garrezo.neufmois.base.domain.ResultType

sealed class AnalyticsResult : ResultType {
    data class FetchedConsent(val consentData: AnalyticsConsent?) : AnalyticsResult()
    object UpdatedConsent : AnalyticsResult()
}
