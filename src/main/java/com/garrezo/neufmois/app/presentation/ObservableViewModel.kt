/*
 * Base view model that gathers Rx subscriptions in one bag, unsubscribes them when the model is
 * cleared, and by default logs errors.
 */
package com.garrezo.neufmois.app.presentation

import androidx.lifecycle.ViewModel
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

abstract class ObservableViewModel: ViewModel() {
    protected val disposeBag = CompositeSubscription()
    
    override fun onCleared() {
        super.onCleared()
        disposeBag.clear()
    }

    protected open fun handleError(err: Throwable) {
        Timber.e(err)
    }
}
