/*
 * Provides one shared RxJava scheduler that runs all its work on a single background thread, one
 * task after another.
 */
package com.garrezo.neufmois.app.util

import rx.Scheduler
import rx.schedulers.Schedulers
import java.util.concurrent.Executors

val SingleScheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())
