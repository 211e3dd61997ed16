/*
 * View state holding the current consent, null until known, and a one-time event marking a
 * finished consent update.
 */
package com.garrezo.neufmois.analytics.domain

import com.garrezo.neufmois.analytics.data.AnalyticsConsent
import com.garrezo.neufmois.base.domain.StateType
import com.garrezo.neufmois.base.util.OneTimeEvent

data class AnalyticsState(
    val currentConsent: AnalyticsConsent? = null,
    val updatedConsentEvent: OneTimeEvent<Unit>? = null
) : StateType
