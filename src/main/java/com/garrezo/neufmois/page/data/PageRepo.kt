/*
 * Caches the page list from the native service in a BehaviorSubject, so callers get the cached
 * list or trigger a fetch that fills it.
 */
package com.garrezo.neufmois.page.data

import com.garrezo.neufmois.app.api.NativeApiException
import com.garrezo.neufmois.app.api.NativeService
import rx.Single
import rx.subjects.BehaviorSubject

class PageRepo(private val nativeApi: NativeService) {
    private val pages: BehaviorSubject<List<Page>> =
        BehaviorSubject.create(null as List<Page>?)

    fun getPages(): BehaviorSubject<List<Page>> = pages

    fun fetchPages(): Single<List<Page>> {
        return nativeApi.getPages()
            .onErrorReturn { throw NativeApiException.MustRetry(it) }
            .doOnSuccess { pages.onNext(it) }
    }


    fun getPagesOrFetch(): Single<List<Page>> {
        // The subject starts with null, so a fetch runs only until one has succeeded.
        return pages.value?.let { listOf ->
            Single.just(listOf)
        } ?: fetchPages()
    }

}
