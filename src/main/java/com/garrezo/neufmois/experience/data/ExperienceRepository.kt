/*
 * Wraps the native API's voice upload so the call runs on the IO scheduler and its result or error
 * is delivered on the Android main thread.
 */
package com.garrezo.neufmois.experience.data

import com.garrezo.neufmois.app.api.NativeService
import com.google.gson.JsonElement
import okhttp3.RequestBody
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ExperienceRepository(private val nativeApi: NativeService) {

    fun sendExperienceVoice(params: Map<String, RequestBody>): Single<JsonElement> = nativeApi.sendExperienceVoice(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
