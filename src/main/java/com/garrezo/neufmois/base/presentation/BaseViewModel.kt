package com.garrezo.neufmois.base.presentation

import androidx.lifecycle.ViewModel
import com.garrezo.neufmois.base.domain.ActionType
import com.garrezo.neufmois.base.domain.BaseController
import com.garrezo.neufmois.base.domain.ResultType
import com.jakewharton.rxrelay.BehaviorRelay
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

abstract class BaseViewModel<Action : ActionType, Result : ResultType, ViewState : ViewStateType, Controller : BaseController <Action, Result> >(
    private val controller: Controller,
    defaultViewState: ViewState
) : ViewModel() {

    /**
     * Seeded with defaultViewState, so currentState and withLatestFrom always have a value before
     * the first result.
     */
    protected val state: BehaviorRelay<ViewState> = BehaviorRelay.create(defaultViewState)
    /**
     * Responsible holding Subscription
     */
    protected val disposeBag = CompositeSubscription()

    init {
        // Each result is folded into the latest state and fed back into state, so folds apply in
        // result order.
        controller
            // when the result subject emits a result.
            .resultStream()
            // start by a state come from the state subject.
            .withLatestFrom(state) { result: Result, currentState: ViewState -> foldResultIntoState(result, currentState) }
            // the above result become a new currently fold state then update the state subject.
            .subscribe { state.call(it) }
            // cache this subscription and unsubscribe later
            .addTo(disposeBag)
    }

    /**
     * The outcome arrives later through stateStream, not as a return value.
     */
    fun process(action: Action) {
        controller.process(action)
    }

    /**
     * Observers receive states on the Android main thread whichever thread wrote them.
     */
    fun stateStream(): Observable<ViewState> = state.observeOn(AndroidSchedulers.mainThread())

    /**
     * Allow to retrieve the current state of the VM and force the rendering in some life cycle method.
     * Ex : onResume or onActivityResultMethods().
     */
    fun currentState(): ViewState = state.value

    override fun onCleared() {
        super.onCleared()
        // Ends the controller subscription; clear keeps the bag usable, unlike unsubscribe.
        disposeBag.clear()
    }

    /**
     * @param result is the result object emitted from the controller result subject {@link BaseController.resultRelay}.
     * @param state The last value emitted from this {@link state state subject} is the current state of the Ui.
     * that is why we should apply it to the reducer/updater {@link foldResultIntoState} as well.
     */
    protected abstract fun foldResultIntoState(result: Result, state: ViewState): ViewState

}
