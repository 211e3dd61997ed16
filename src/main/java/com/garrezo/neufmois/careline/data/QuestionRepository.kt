/*
 * Sends a careline question through the native service by mapping each parameter field onto the
 * service's named arguments. The call runs on the IO scheduler, and its single result or error is
 * delivered on the Android main thread.
 */
package com.garrezo.neufmois.careline.data

import com.garrezo.neufmois.app.api.NativeService
import com.google.gson.JsonElement
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class QuestionRepository(private val nativeApi: NativeService) {

	fun sendQuestion(params: SendQuestionParams): Single<JsonElement> = with(params) {
		return nativeApi.sendQuestion(
			txtContent = message,
			mumPhoneHome = phone,
			phoneTime = callbackTime,
			birthdate = birthDate,
			mumEmail = email,
			mumFirstname = firstName,
			mumLastname = lastName,
			mumId = mumId
		)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
	}

	data class SendQuestionParams(
		val message: String,
		val phone: String?,
		val birthDate: String,
		val callbackTime: String?,
		val email: String,
		val firstName: String,
		val lastName: String
	) {
		/**
		 * Declared in the body rather than the constructor, so copy, equals and toString leave it
		 * out.
		 */
		val mumId: String = "0"
	}
}
