/*
 * Holds the splash screen's display state: a loading flag, one-shot events for autoconnect
 * completion, navigation, errors and analytics consent, and the user once it is known.
 */
package com.garrezo.neufmois.app.presentation

import com.garrezo.neufmois.account.data.User
import com.garrezo.neufmois.analytics.data.AnalyticsConsent
import com.garrezo.neufmois.base.presentation.ViewStateType
import com.garrezo.neufmois.base.util.OneTimeEvent
import com.gojuno.koptional.Optional

data class SplashscreenViewState(
    val loading: Boolean = true,
    val finishedAutoconnect: OneTimeEvent<Boolean>? = null,
    val goToNext: OneTimeEvent<Boolean>? = null,
    val error: OneTimeEvent<Throwable>? = null,
    val analyticsConsent: OneTimeEvent<Optional<AnalyticsConsent>>? = null,
    val user: User? = null
) : ViewStateType
