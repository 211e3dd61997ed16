/*
 * Drops null emissions from an RxJava Observable and passes the other items through unchanged.
 */
@file:JvmName("ExtensionsObservableKt")

package com.garrezo.neufmois.base.util

import rx.Observable

fun <T> Observable<T>.unwrap(): Observable<T> =
    filter { it != null }
        .map { it!! }
