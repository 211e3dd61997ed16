/*
 * Builds request payloads for the CIAM identity endpoints. The token and authorize cases override
 * toFieldMap to return flat string maps of OAuth parameters. The base returns an empty map, so the
 * user-management cases give no fields and are shaped instead by their Gson SerializedName
 * annotations as JSON bodies. Emails are lowercased with the default locale wherever they appear,
 * so an address typed in any case yields the same username.
 */
package com.garrezo.neufmois.app.api

import com.google.gson.annotations.SerializedName
import java.util.Locale

sealed class CiamApiParams {

    /**
     * Default for the JSON-body cases; any case that should be sent as fields overrides it.
     */
    open fun toFieldMap(): Map<String, String> = emptyMap()

    /**
     * Password grant: an email typed in mixed case is sent as GARREZO/ followed by its lowercase
     * form.
     */
    class Login(email: String, private var password: String) : CiamApiParams() {
        // Usernames are prefixed with the user store realm
        private var username: String = "GARREZO/${email.lowercase(Locale.getDefault())}"
        private val grantType: String = "password"
        private var scope: String = "openid internal_login"

        override fun toFieldMap() = mapOf("grant_type" to grantType, "scope" to scope,
            "username" to username, "password" to password)
    }

    /**
     * Client credentials grant requesting the user and identity management scopes, with no user
     * fields; as an object, one shared instance serves every call.
     */
    object Authorize : CiamApiParams() {
        private val grantType: String = "client_credentials"
        private val scope: String = "internal_user_mgt_create internal_user_mgt_list internal_identity_mgt_create internal_identity_mgt_view internal_identity_mgt_update internal_identity_mgt_delete internal_user_mgt_delete"
        override fun toFieldMap() = mapOf("grant_type" to grantType, "scope" to scope)
    }

    /**
     * Fields for the authorization-code request: response_type code plus redirect URI and client
     * id, with no grant_type, unlike the token cases.
     */
    object AuthorizeExternalLoginProvider : CiamApiParams() {
        private val scope: String = "openid internal_login"
        private val responseType: String = "code"
        private val redirectUri: String = CiamService.redirectUri
        private val clientId: String = CiamBasicAuthenticator.oauthClientId
        override fun toFieldMap() = mapOf("scope" to scope, "response_type" to responseType,
            "redirect_uri" to redirectUri, "client_id" to clientId)
    }

    /**
     * Exchanges the returned code; its redirect URI is read from CiamService.redirectUri like
     * AuthorizeExternalLoginProvider's, so both requests send the same value.
     */
    data class LoginExternalLoginProvider(val authCode: String) : CiamApiParams() {
        private val grantType: String = "authorization_code"
        private val scope: String = "openid internal_login"
        private val redirectUri: String = CiamService.redirectUri
        override fun toFieldMap() = mapOf("grant_type" to grantType, "scope" to scope,
            "redirect_uri" to redirectUri, "code" to authCode)
    }

    /**
     * Refresh grant carries only grant_type and the token, with no scope.
     */
    data class RefreshAccessToken(val refreshToken: String) : CiamApiParams() {
        private val grantType: String = "refresh_token"
        override fun toFieldMap() = mapOf("grant_type" to grantType, "refresh_token" to refreshToken)
    }

    /**
     * email, firstName and lastName are plain constructor parameters, not fields, so only the
     * annotated properties and password reach the JSON body.
     */
    class Create(email: String,
                 @SerializedName("password") val password: String,
                 firstName: String, lastName: String) : CiamApiParams() {
        @SerializedName("userName")
        val formattedEmail: String = email.lowercase(Locale.getDefault())
        @SerializedName("schemas")
        val schemas: List<String> = listOf("urn:ietf:params:scim:schemas:core:2.0:User",
            "urn:ietf:params:scim:schemas:extension:enterprise:2.0:User")
        /**
         * The enterprise extension URN is both the second schemas entry and the JSON key of the
         * name object.
         */
        @SerializedName("urn:ietf:params:scim:schemas:extension:enterprise:2.0:User")
        val userData = UserData(firstName, lastName)

        data class UserData(@SerializedName("firstname") val firstName: String,
                            @SerializedName("lastname") val lastName: String) {
            // Serialized as false here; the setter is private and nothing in this class changes
            // it.
            @SerializedName("verifyEmail")
            var verifyEmail: Boolean = false
                private set
        }
    }

    /**
     * SCIM PatchOp body holding a single replace operation that sets both names in the enterprise
     * extension.
     */
    class Update(firstName: String, lastName: String) : CiamApiParams() {
        @SerializedName("schemas")
        val schemas: List<String> = listOf("urn:ietf:params:scim:api:messages:2.0:PatchOp")

        @SerializedName("Operations")
        val operations: List<Operation> = listOf(Operation(firstName, lastName))

        class Operation(firstName: String, lastName: String) {
            @SerializedName("op")
            val op: String = "replace"
            @SerializedName("value")
            val value: UserOperationValue = UserOperationValue(firstName, lastName)

            class UserOperationValue(firstName: String, lastName: String) {
                @SerializedName("urn:ietf:params:scim:schemas:extension:enterprise:2.0:User")
                val userExtensionObj: UserExtensionObject =
                    UserExtensionObject(firstName, lastName)

                data class UserExtensionObject(
                    @SerializedName("firstname") val firstName: String,
                    @SerializedName("lastname") val lastName: String
                )
            }
        }
    }

    /**
     * Wraps the lowercased email in a user object together with the realm and tenant domain.
     */
    class RecoverPassword(email: String) : CiamApiParams() {
        @SerializedName("user")
        val user: User = User(email.lowercase(Locale.getDefault()))

        data class User(@SerializedName("username") val email: String) {
            // Matches the GARREZO prefix on Login usernames.
            @SerializedName("realm")
            val realm = "GARREZO"

            // Fixed tenant domain sent with every recovery request.
            @SerializedName("tenant-domain")
            val tenantDomain = "carbon.super"
        }
    }
}
