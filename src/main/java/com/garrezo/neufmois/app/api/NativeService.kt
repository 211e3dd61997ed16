/*
 * Retrofit interface returning RxJava Singles that send their request on subscription; no request
 * carries a @Tag or an Authorization header.
 */
package com.garrezo.neufmois.app.api

import com.garrezo.neufmois.app.data.AppSettings
import com.garrezo.neufmois.app.data.VersionInfoApiResponse
import com.garrezo.neufmois.news.data.News
import com.garrezo.neufmois.page.data.Page
import com.google.gson.JsonElement
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import rx.Single

/**
 * The content server (R.string.base_url_content).
 */
interface NativeService {
    @get:GET("api/configuration")
    val applicationConfiguration: Single<AppSettings>

    @GET("api/versions")
    fun fetchVersions(): Single<VersionInfoApiResponse>

    @get:GET("api/news")
    val allNews: Single<List<News>>

    @GET("api/pages")
    fun getPages(): Single<List<Page>>

    @FormUrlEncoded
    @POST("api/question")
    fun sendQuestion(
        @Field("txtContent") txtContent: String,
        @Field("mumPhoneHome") mumPhoneHome: String?,
        @Field("phoneTime") phoneTime: String?,
        @Field("birthdate") birthdate: String,
        @Field("mumEmail") mumEmail: String,
        @Field("mumFirstname") mumFirstname: String,
        @Field("mumLastname") mumLastname: String,
        @Field("mumId") mumId: String
    ): Single<JsonElement>

    @Multipart
    @POST("api/voice")
    fun sendExperienceVoice(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Single<JsonElement>
}
