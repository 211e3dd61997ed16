/*
 * Holds the consent screen's two one-shot signals: fetched consent and a finished update. Null
 * means that signal has not been produced yet.
 */
package com.garrezo.neufmois.analytics.presentation

import com.garrezo.neufmois.analytics.data.AnalyticsConsent
import com.garrezo.neufmois.base.presentation.ViewStateType
import com.garrezo.neufmois.base.util.OneTimeEvent
import com.gojuno.koptional.Optional

data class AnalyticsConsentViewState(
    val analyticsConsent: OneTimeEvent<Optional<AnalyticsConsent>>? = null,
    val updatedConsent: OneTimeEvent<Unit>? = null
) : ViewStateType
