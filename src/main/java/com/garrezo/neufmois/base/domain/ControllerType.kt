package com.garrezo.neufmois.base.domain

import rx.Observable

/**
 * Basic controller contract.
 * Any Controller expose this two methods :
 *    1. [process] an [Action]
 *    2. provide [resultStream] as hot observable of [Result]
 */
interface ControllerType<Action : ActionType, Result : ResultType> {
    /**
     * Process the given [Action]
     * @param action the action to process
     */
    fun process(action: Action)

    /**
     * It is an hot observable of [Result].
     * @return an hot observable of [Result]
     */
    fun resultStream(): Observable<Result>
}
