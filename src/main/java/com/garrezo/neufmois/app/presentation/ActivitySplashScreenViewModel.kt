package com.garrezo.neufmois.app.presentation

import com.garrezo.neufmois.app.domain.SplashscreenAction
import com.garrezo.neufmois.app.domain.SplashscreenController
import com.garrezo.neufmois.app.domain.SplashscreenResult
import com.garrezo.neufmois.base.presentation.BaseViewModel
import com.garrezo.neufmois.base.util.OneTimeEvent
import com.gojuno.koptional.toOptional

class ActivitySplashScreenViewModel(controller: SplashscreenController) : BaseViewModel<SplashscreenAction, SplashscreenResult, SplashscreenViewState, SplashscreenController>(controller, SplashscreenViewState()) {

    /**
     * Each result copies the previous state, so any field it doesn't set carries over, including
     * earlier events.
     */
    override fun foldResultIntoState(result: SplashscreenResult, state: SplashscreenViewState): SplashscreenViewState {
        return when (result) {
            is SplashscreenResult.Autoconnecting -> state.copy(isLoading = true)
            is SplashscreenResult.Autoconnected -> {
                // A null error means success. On failure the user field keeps its previous value
                // and only errorEvent is raised. Both branches clear isLoading.
                if (result.error == null) state.copy(
                    isLoading = false,
                    autoconnectedEvent = OneTimeEvent(true),
                    user = result.user,
                )
                else state.copy(
                    isLoading = false,
                    errorEvent = OneTimeEvent(result.error)
                )
            }
            is SplashscreenResult.CheckedAnalyticsConsent -> state.copy(
                analyticsConsentEvent = OneTimeEvent(result.currentConsent.toOptional())
            )
            is SplashscreenResult.UpdatedConsent -> state.copy(
                updatedConsentEvent = OneTimeEvent(true)
            )
        }
    }
}
