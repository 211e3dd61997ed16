package com.garrezo.neufmois.base.domain

/**
 * Basic Reducer contract.
 * A Reducer responsibility is to create a new current State from a given [Result] and a currentState
 */
interface ReducerType<State : StateType> {
    /**
     * @param result is the current result ot reduce
     * @param state is the current state
     * @return the final calculated new State
     */
    fun reduce(result: ResultType, state: State): State
}
