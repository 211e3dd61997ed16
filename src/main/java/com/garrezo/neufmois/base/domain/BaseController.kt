/*
 * Queues actions through a relay and handles them asynchronously: process pushes onto actionRelay,
 * the constructor's subscription hands each one to processImpl on SingleScheduler, and subclasses
 * publish results to resultRelay for resultStream.
 */
package com.garrezo.neufmois.base.domain

import com.garrezo.neufmois.app.util.SingleScheduler
import com.jakewharton.rxrelay.PublishRelay
import rx.Observable

abstract class BaseController<Action : ActionType, Result : ResultType> : ControllerType<Action, Result> {

    protected val actionRelay: PublishRelay<Action> = PublishRelay.create()
    protected val resultRelay: PublishRelay<Result> = PublishRelay.create()

    init {
        actionRelay.observeOn(SingleScheduler).subscribe(::processImpl)
    }

    override fun process(action: Action) {
        actionRelay.call(action)
    }

    override fun resultStream(): Observable<Result> = resultRelay

    protected abstract fun processImpl(action: Action)
}
