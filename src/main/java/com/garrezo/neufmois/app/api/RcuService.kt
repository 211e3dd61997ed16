/*
 * Retrofit declarations for the v4/profile endpoints: update, show, delete and create. Each
 * returns an RxJava 1 Single or Completable, and each has a String request tag with a default
 * value.
 */
package com.garrezo.neufmois.app.api

import com.google.gson.JsonElement
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Tag
import rx.Completable
import rx.Single

interface RcuService {
    @PUT("v4/profile/update")
    fun updateUser(@Body params: Map<String, @JvmSuppressWildcards Any?>, @Tag tag: String = "updateUser"): Single<RcuApiResponse>

    @GET("v4/profile/show")
    fun profileShow(@Tag tag: String = "showUser"): Single<RcuApiResponse>

    @DELETE("v4/profile/delete")
    fun deleteUser(@Tag tag: String = "deleteUser"): Single<JsonElement>

    /**
     * Completable ignores the response body and reports only whether the create call succeeded.
     */
    @POST("v4/profile/create")
    fun registerUser(@Body params: Map<String, @JvmSuppressWildcards Any?>, @Tag tag: String = "createUser"): Completable
}
