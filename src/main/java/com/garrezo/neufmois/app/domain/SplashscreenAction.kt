/*
 * Actions the splash screen sends to its controller: record the splash analytics event, run
 * autoconnect, read the analytics consent, or store new consent.
 */
package com.garrezo.neufmois.app.domain

import com.garrezo.neufmois.analytics.data.AnalyticsConsent
import com.garrezo.neufmois.base.domain.ActionType

sealed class SplashscreenAction: ActionType {
    object TrackSplash: SplashscreenAction()

    object Autoconnect: SplashscreenAction()

    object CheckAnalyticsConsent: SplashscreenAction()
    data class UpdateConsent(val consentData: AnalyticsConsent): SplashscreenAction()
}
