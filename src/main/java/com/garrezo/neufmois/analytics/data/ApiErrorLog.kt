/*
 * Describes one failed API call as a set of analytics parameters. The enums turn each case into
 * the string that gets logged: ErrorType names the kind of failure, and TargetType names the
 * request and, through serviceType, which back end (CIAM or RCU) it went to. toBundle gathers
 * these strings and the optional HTTP details into one Bundle, leaving out any field that is null.
 */
package com.garrezo.neufmois.analytics.data

import android.os.Bundle

data class ApiErrorLog(
    val targetType: TargetType?,
    val errorType: ErrorType,
    val statusCode: Int?,
    val requestPath: String?,
    val responseBody: String?,
    val localizedMessage: String?
) : FirebaseAnalyticsParams {

    /**
     * Always writes the operating system, app version and error type. Each other key appears only
     * when its value is non-null, so a GENERAL error with no target and no response details yields
     * just those three keys.
     */
    override fun toBundle(): Bundle {
        return Bundle().apply {
            putString("operatingSystem", "android")
            putString("appVersion", "2.4.8")
            putString("errorType", errorType.rawValue)
            // A target adds two keys: RCU_PROFILE_SHOW, for example, gives serviceType "RCU" and
            // requestName "showUser".
            targetType?.let {
                putString("serviceType", it.serviceType.rawValue)
                putString("requestName", it.rawValue)
            }
            // The status code is stored as a string, so 404 becomes "404", like every other value
            // in this bundle.
            statusCode?.let { putString("statusCode", it.toString()) }
            requestPath?.let { putString("requestPath", it) }
            responseBody?.let { putString("responseBody", it) }
            localizedMessage?.let { putString("message", it) }
        }
    }

    enum class ErrorType {
        RCU_NO_CONTENT,
        RCU_ERROR,
        BAD_STATUS_CODE,
        SESSION_FAILED,
        GENERAL;

        val rawValue: String
            get() {
                return when (this) {
                    RCU_NO_CONTENT -> "rcuNoContent"
                    RCU_ERROR -> "rcuError"
                    BAD_STATUS_CODE -> "badStatusCode"
                    SESSION_FAILED -> "sessionFailed"
                    GENERAL -> "generalError"
                }
            }
    }

    enum class TargetType {
        LOGIN,
        REFRESH_ACCESS_TOKEN,
        AUTHORIZE,
        AUTHORIZE_SOCIAL,
        LOGIN_SOCIAL,
        CREATE_PROFILE,
        SEARCH_USER,
        GET_USER,
        UPDATE_USER,
        DELETE_USER,
        RESET_PASSWORD,
        RCU_PROFILE_CREATE,
        RCU_PROFILE_SHOW,
        RCU_PROFILE_UPDATE,
        RCU_PROFILE_DELETE;

        companion object {
            /**
             * Maps a logged request name back to its target, or returns null for null or unknown
             * input; "updateUser" and "deleteUser" each belong to two entries, so
             * from("updateUser") returns RCU_PROFILE_UPDATE, not UPDATE_USER.
             */
            fun from(rawValue: String?): TargetType? {
                // Reverse lookup; for duplicate raw values the last entry wins
                return if (rawValue == null) null else map().entries.associate { (key, value) -> value to key }[rawValue]
            }

            /**
             * Builds a new map on every call, and both rawValue and from go through it; the RCU
             * entries use user-style names rather than their own constant names.
             */
            fun map(): Map<TargetType, String> {
                return mapOf(
                    LOGIN to "login",
                    REFRESH_ACCESS_TOKEN to "refreshAccessToken",
                    AUTHORIZE to "authorize",
                    AUTHORIZE_SOCIAL to "authorizeSocial",
                    LOGIN_SOCIAL to "loginSocial",
                    CREATE_PROFILE to "createProfile",
                    SEARCH_USER to "searchUser",
                    GET_USER to "getUser",
                    UPDATE_USER to "updateUser",
                    DELETE_USER to "deleteUser",
                    RESET_PASSWORD to "resetPassword",
                    RCU_PROFILE_CREATE to "createUser",
                    RCU_PROFILE_SHOW to "showUser",
                    RCU_PROFILE_UPDATE to "updateUser",
                    RCU_PROFILE_DELETE to "deleteUser",
                )
            }
        }

        val rawValue: String
            get() = map()[this].orEmpty()

        /**
         * Splits the targets by back end: the first eleven constants go to CIAM, and the four
         * RCU_PROFILE_ ones go to RCU.
         */
        val serviceType: ServiceType
            get() {
                return when (this) {
                    LOGIN,
                    REFRESH_ACCESS_TOKEN,
                    AUTHORIZE,
                    AUTHORIZE_SOCIAL,
                    LOGIN_SOCIAL,
                    CREATE_PROFILE,
                    SEARCH_USER,
                    GET_USER,
                    UPDATE_USER,
                    DELETE_USER,
                    RESET_PASSWORD -> ServiceType.CIAM

                    RCU_PROFILE_CREATE,
                    RCU_PROFILE_SHOW,
                    RCU_PROFILE_UPDATE,
                    RCU_PROFILE_DELETE -> ServiceType.RCU
                }
            }

        enum class ServiceType {
            CIAM,
            RCU;

            val rawValue: String
                get() {
                    return when (this) {
                        CIAM -> "CIAM"
                        RCU -> "RCU"
                    }
                }
        }
    }
}
