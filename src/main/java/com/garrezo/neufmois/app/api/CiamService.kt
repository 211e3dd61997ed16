/*
 * Retrofit interface for the sign-in server: the token calls all post form fields to oauth2/token
 * and differ in return type and tag, while the SCIM2 and recovery calls take their Authorization
 * header value from the caller. Each default @Tag reaches the interceptors as request.tag(String).
 */
package com.garrezo.neufmois.app.api

import com.garrezo.neufmois.app.data.AccessToken
import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag
import rx.Completable
import rx.Single

/**
 * The sign-in server (R.string.base_url_ciam): OAuth2 tokens and SCIM2 users. Each tag is the
 * request name that ApiErrorLog.TargetType maps.
 */
interface CiamService {
    /**
     * multiOptionUri is the same string as redirectUri, so both returns arrive on one redirect.
     */
    companion object {
        /**
         * The app's OAuth redirect, caught by ActivityWelcome's intent filter.
         */
        const val redirectUri = "com.garrezo.neufmois://oauth"

        /**
         * Where the sign-in page sends the user back to pick another way to sign in.
         */
        const val multiOptionUri = redirectUri
    }

    @FormUrlEncoded
    @POST("oauth2/token")
    fun login(@FieldMap fields: Map<String, String>, @Tag tag: String = "login"): Single<AccessToken>

    /**
     * Same request and tag as login, returned as a Call that the caller can execute() on its own
     * thread.
     */
    @FormUrlEncoded
    @POST("oauth2/token")
    fun loginSynchronous(@FieldMap fields: Map<String, String>, @Tag tag: String = "login"): Call<AccessToken>

    /**
     * Also a Call for synchronous use; its own tag keeps refresh failures apart from logins in the
     * error log.
     */
    @FormUrlEncoded
    @POST("oauth2/token")
    fun refreshAccessToken(@FieldMap fields: Map<String, String>, @Tag tag: String = "refreshAccessToken"): Call<AccessToken>

    @FormUrlEncoded
    @POST("oauth2/token")
    fun authorize(@FieldMap fields: Map<String, String>, @Tag tag: String = "authorize"): Single<AccessToken>

    /**
     * Answers the 302 itself (the client follows no redirects); its Location carries the
     * sessionDataKey.
     */
    @FormUrlEncoded
    @POST("oauth2/authorize")
    fun authorizeExternalLoginProvider(@FieldMap fields: Map<String, String>, @Tag tag: String = "authorizeSocial"): Single<Response<Void>>

    @FormUrlEncoded
    @POST("oauth2/token")
    fun loginExternalLoginProvider(@FieldMap fields: Map<String, String>, @Tag tag: String = "loginSocial"): Single<AccessToken>

    /**
     * auth is sent as the whole header value, so the caller adds the scheme before the token.
     */
    @GET("scim2/Me")
    fun getUser(@Header("Authorization") auth: String, @Tag tag: String = "getUser"): Single<CiamApiResponse.User>

    /**
     * The caller writes the SCIM filter expression; Retrofit URL-encodes it as the filter query.
     */
    @GET("scim2/Users")
    fun searchUser(@Query("filter") filter: String, @Header("Authorization") auth: String, @Tag tag: String = "searchUser"): Single<CiamApiResponse.SearchUser>

    @POST("scim2/Users")
    fun createUser(@Body params: CiamApiParams.Create, @Header("Authorization") auth: String, @Tag tag: String = "createProfile"): Single<JsonElement>

    @PATCH("scim2/Me")
    fun updateUser(@Body params: CiamApiParams.Update, @Header("Authorization") auth: String, @Tag tag: String = "updateUser"): Single<JsonElement>

    /**
     * Unlike getUser and updateUser, this names the user by id instead of scim2/Me.
     */
    @DELETE("scim2/Users/{id}")
    fun deleteUser(@Path("id") id: String, @Header("Authorization") auth: String, @Tag tag: String = "deleteUser"): Completable

    @POST("api/identity/recovery/v0.9/recover-password?type=email&notify=true")
    fun recoverPassword(@Body params: CiamApiParams.RecoverPassword, @Header("Authorization") auth: String, @Tag tag: String = "resetPassword"): Completable
}
