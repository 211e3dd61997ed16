package com.garrezo.neufmois.app.util

import com.jakewharton.rxrelay.PublishRelay
import rx.Observable

/**
 * Forwards the host's lifecycle callbacks as events, so a subscription can end with
 * takeUntil(lifecycle(event)).
 */
class RxLifecycleDelegate {

    enum class LifecycleEvent {
        PAUSE,
        STOP,
        DESTROY_VIEW,
        DESTROY
    }

    private val events = PublishRelay.create<LifecycleEvent>()

    fun onPause() = events.call(LifecycleEvent.PAUSE)

    fun onStop() = events.call(LifecycleEvent.STOP)

    fun onDestroyView() = events.call(LifecycleEvent.DESTROY_VIEW)

    fun onDestroy() = events.call(LifecycleEvent.DESTROY)

    /**
     * Emits once, the next time the given event happens.
     */
    fun lifecycle(event: LifecycleEvent): Observable<LifecycleEvent> = events.filter { it == event }.take(1)
}
