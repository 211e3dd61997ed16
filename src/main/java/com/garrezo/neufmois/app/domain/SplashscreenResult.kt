/*
 * Results the splash controller emits: Autoconnecting before loading starts, Autoconnected with
 * the user on success or the error on failure, and the outcomes of reading or updating consent.
 */
package com.garrezo.neufmois.app.domain

import com.garrezo.neufmois.account.data.User
import com.garrezo.neufmois.analytics.data.AnalyticsConsent
import com.garrezo.neufmois.base.domain.ResultType

sealed class SplashscreenResult: ResultType {
    object Autoconnecting: SplashscreenResult()
    data class Autoconnected(val user: User?, val error: Throwable?): SplashscreenResult()

    data class CheckedAnalyticsConsent(val currentConsent: AnalyticsConsent?): SplashscreenResult()
    object UpdatedConsent: SplashscreenResult()
}
