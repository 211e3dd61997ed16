package com.garrezo.neufmois.base.presentation

import androidx.lifecycle.ViewModel

/**
 * Basic Presenter contract.
 * Any Presenter implementations should
 *    1. Be able to manipulate parent's ViewModel to submit ViewState [ViewState]
 *    2. Render New ViewState
 */
interface PresenterType<VM: ViewModel, ViewState: ViewStateType> {
    /**
     * Returns the ViewModel this presenter reads state from and sends actions to.
     */
    val viewModel: VM
    fun render(newState: ViewState)
}
