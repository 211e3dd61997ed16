/*
 * Gson builds these from the sign-in server's JSON: a SearchUser holds the User list of a search,
 * and each User nests one UserExtension under the enterprise schema key.
 */
package com.garrezo.neufmois.app.api

import com.google.gson.annotations.SerializedName

/**
 * SCIM2 answers of the sign-in server. The user's names and last sign-in type sit in the
 * enterprise extension.
 */
sealed class CiamApiResponse {

    data class User(
        @SerializedName("id") val id: String,
        @SerializedName("emails") val emails: List<String>?,
        @SerializedName("urn:ietf:params:scim:schemas:extension:enterprise:2.0:User") val userExtension: UserExtension
    ) : CiamApiResponse()

    /**
     * resources is nullable, so check it before reading entries, whatever totalResults says.
     */
    data class SearchUser(
        @SerializedName("totalResults") val totalResults: Int,
        @SerializedName("Resources") val resources: List<User>?
    ) : CiamApiResponse()

    data class UserExtension(
        @SerializedName("firstname") val firstName: String?,
        @SerializedName("lastname") val lastName: String?,
        @SerializedName("lastLoginType") val lastLoginType: LastLoginType?
    ) {
        /**
         * A value outside these three comes out as null under Gson's enum handling.
         */
        enum class LastLoginType { LOCAL, GOOGLE, FACEBOOK }
    }
}
