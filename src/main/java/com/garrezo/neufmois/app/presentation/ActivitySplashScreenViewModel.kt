/*
 * Turns splash-screen controller results into view state. BaseViewModel is given the controller
 * and an empty SplashscreenViewState. foldResultIntoState builds each next state from a result and
 * the current state. One-shot signals, such as a finished autoconnect, the consent check and the
 * go-to-next signal, are wrapped in OneTimeEvent.
 */
package com.garrezo.neufmois.app.presentation

import com.garrezo.neufmois.app.domain.SplashscreenAction
import com.garrezo.neufmois.app.domain.SplashscreenController
import com.garrezo.neufmois.app.domain.SplashscreenResult
import com.garrezo.neufmois.base.presentation.BaseViewModel
import com.garrezo.neufmois.base.util.OneTimeEvent
import com.gojuno.koptional.toOptional

class ActivitySplashScreenViewModel(controller: SplashscreenController) : BaseViewModel<SplashscreenAction, SplashscreenResult, SplashscreenViewState, SplashscreenController>(controller, SplashscreenViewState()) {

    /**
     * Each branch copies the state and changes only what its result concerns. For example,
     * Autoconnecting sets loading to true and keeps user and error. A null consent becomes an
     * empty Optional. UpdatedConsent sets goToNext whatever the consent value is.
     */
    override fun foldResultIntoState(result: SplashscreenResult, state: SplashscreenViewState): SplashscreenViewState {
        // This when is an expression with no else branch, so it must cover every
        // SplashscreenResult case to compile.
        return when (result) {
            is SplashscreenResult.Autoconnecting -> state.copy(loading = true)
            is SplashscreenResult.Autoconnected -> {
                // A null error means success. On failure the user field keeps its previous value
                // and only error is raised. Both branches clear loading.
                if (result.error == null) state.copy(
                    loading = false,
                    finishedAutoconnect = OneTimeEvent(true),
                    user = result.user,
                )
                else state.copy(
                    loading = false,
                    error = OneTimeEvent(result.error)
                )
            }
            is SplashscreenResult.CheckedAnalyticsConsent -> state.copy(
                analyticsConsent = OneTimeEvent(result.currentConsent.toOptional())
            )
            is SplashscreenResult.UpdatedConsent -> state.copy(
                goToNext = OneTimeEvent(true)
            )
        }
    }
}
