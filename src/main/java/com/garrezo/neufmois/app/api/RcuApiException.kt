/*
 * Represents API failures as exceptions that each resolve to a user-facing string resource id.
 * NoContent always yields the non-existent user message. BadRequest carries error codes that Gson
 * deserializes from an "errors" JSON array, and its message comes from the first code. Gson maps
 * each JSON code string to an enum constant through that constant's serialized name, and
 * messageRef then maps the constant to a resource. Both tables must change together when a code is
 * added.
 */
package com.garrezo.neufmois.app.api

import com.garrezo.neufmois.R
import com.garrezo.neufmois.base.util.LocalizedException
import com.google.gson.annotations.SerializedName

/**
 * Being sealed, its subtypes are known at compile time, so a when over an RcuApiException can be
 * exhaustive without an else branch.
 */
sealed class RcuApiException : RuntimeException() {
    /**
     * Carries no data; because it is a class rather than an object, each throw creates a new
     * instance that compares by identity.
     */
    class NoContent : RcuApiException(), LocalizedException {
        /**
         * Returns the non-existent user string id whatever caused it, since the class holds
         * nothing to vary on.
         */
        override fun messageRef(): Int = R.string.rcu_error_nonexistant_user
    }

    /**
     * Gson fills errors from the JSON key named in the annotation, and a missing or null key
     * leaves it null; as a data class, two instances with equal lists are equal.
     */
    data class BadRequest(
        @SerializedName("errors")
        val errors: List<RcuErrorCode>?,
    ) : RcuApiException(), LocalizedException {
        /**
         * False for a null or empty list and true otherwise; a list such as [null] from an
         * unrecognised code still counts, although messageRef then falls back to the unknown-error
         * text.
         */
        fun hasErrors(): Boolean = errors?.isNotEmpty() ?: false

        /**
         * Only the first code decides the message and later codes are ignored; for example errors
         * parsed from ["E11", "E10"] become [EMAIL_INVALID, EMAIL_REQUIRED] and return
         * rcu_error_email_invalid.
         */
        override fun messageRef(): Int {
            // The when is an expression over a nullable enum, so it must cover every constant plus
            // null, and adding a constant without a branch stops compilation; firstOrNull yields
            // null for both a null and an empty list.
            return when (errors?.firstOrNull()) {
                // Each code maps to its own resource; the only resource shared by two codes is at
                // the partner opt-in branch below.
                RcuErrorCode.EMAIL_REQUIRED -> R.string.rcu_error_email_required
                RcuErrorCode.EMAIL_INVALID -> R.string.rcu_error_email_invalid
                RcuErrorCode.EMAIL_TOO_LONG -> R.string.rcu_error_email_too_long
                RcuErrorCode.TITLE_REQUIRED -> R.string.rcu_error_title_required
                RcuErrorCode.TITLE_INVALID -> R.string.rcu_error_title_invalid
                RcuErrorCode.TITLE_TOO_LONG -> R.string.rcu_error_title_too_long
                RcuErrorCode.LASTNAME_REQUIRED -> R.string.rcu_error_lastname_required
                RcuErrorCode.LASTNAME_INVALID -> R.string.rcu_error_lastname_invalid
                RcuErrorCode.LASTNAME_TOO_LONG -> R.string.rcu_error_lastname_too_long
                RcuErrorCode.FIRSTNAME_REQUIRED -> R.string.rcu_error_firstname_required
                RcuErrorCode.FIRSTNAME_INVALID -> R.string.rcu_error_firstname_invalid
                RcuErrorCode.FIRSTNAME_TOO_LONG -> R.string.rcu_error_firstname_too_long
                RcuErrorCode.CITY_REQUIRED -> R.string.rcu_error_city_required
                RcuErrorCode.CITY_INVALID -> R.string.rcu_error_city_invalid
                RcuErrorCode.CITY_TOO_LONG -> R.string.rcu_error_city_too_long
                RcuErrorCode.POSTAL_CODE_REQUIRED -> R.string.rcu_error_postal_code_required
                RcuErrorCode.POSTAL_CODE_INVALID -> R.string.rcu_error_postal_code_invalid
                RcuErrorCode.COUNTRY_REQUIRED -> R.string.rcu_error_country_required
                RcuErrorCode.COUNTRY_TOO_LONG -> R.string.rcu_error_country_too_long
                RcuErrorCode.COUNTRY_INVALID -> R.string.rcu_error_country_invalid
                // A body with errors ["E111"] becomes DELIVERY_DATE_IMPOSIBLE and so returns
                // rcu_error_delivery_date_imposible here.
                RcuErrorCode.DELIVERY_DATE_REQUIRED -> R.string.rcu_error_delivery_date_required
                RcuErrorCode.DELIVERY_DATE_IMPOSIBLE -> R.string.rcu_error_delivery_date_imposible
                RcuErrorCode.DELIVERY_DATE_INVALID -> R.string.rcu_error_delivery_date_invalid
                RcuErrorCode.FETUS_SEX_REQUIERED -> R.string.rcu_error_fetus_sex_requiered
                RcuErrorCode.FETUS_FIRSTNAME_TOO_LONG -> R.string.rcu_error_fetus_firstname_too_long
                RcuErrorCode.FETUS_FIRSTNAME_INVALID -> R.string.rcu_error_fetus_firstname_invalid
                RcuErrorCode.FETUS_FEEDING_REQUIRED -> R.string.rcu_error_fetus_feeding_required
                RcuErrorCode.FETUS_SEX_TOO_LONG -> R.string.rcu_error_fetus_sex_too_long
                RcuErrorCode.FETUS_SEX_INVALID -> R.string.rcu_error_fetus_sex_invalid
                RcuErrorCode.CHILD_FIRSTNAME_REQUIRED -> R.string.rcu_error_child_firstname_required
                RcuErrorCode.CHILD_FIRSTNAME_TOO_LONG -> R.string.rcu_error_child_firstname_too_long
                RcuErrorCode.CHILD_FIRSTNAME_INVALID -> R.string.rcu_error_child_firstname_invalid
                // CHILD_BIRTH_SEX_REQUIRED (E160) and CHILD_SEX_REQUIRED (E350) are distinct codes
                // with distinct resources, as are E161/E162 and their counterparts E351/E352
                // below.
                RcuErrorCode.CHILD_BIRTH_SEX_REQUIRED -> R.string.rcu_error_child_birth_sex_required
                RcuErrorCode.CHILD_SEX_TOO_LONG -> R.string.rcu_error_child_sex_too_long
                RcuErrorCode.CHILD_SEX_INVALID -> R.string.rcu_error_child_sex_invalid
                RcuErrorCode.CHILD_BIRTHDATE_REQUIRED -> R.string.rcu_error_child_birthdate_required
                RcuErrorCode.CHILD_BIRTHDATE_IMPOSIBLE -> R.string.rcu_error_child_birthdate_imposible
                RcuErrorCode.CHILD_BIRTHDATE_INVALID -> R.string.rcu_error_child_birthdate_invalid
                RcuErrorCode.CHILD_BIRTHDATE_INCOHERENT -> R.string.rcu_error_child_birthdate_incoherent
                RcuErrorCode.CHILD_FEEDING_REQUIRED -> R.string.rcu_error_child_feeding_required
                RcuErrorCode.PHONE_REQUIRED -> R.string.rcu_error_phone_required
                RcuErrorCode.PHONE_INVALIDE -> R.string.rcu_error_phone_invalide
                RcuErrorCode.STREET_NUMBER_REQUIRED -> R.string.rcu_error_street_number_required
                RcuErrorCode.STREET_NUMBER_TOO_LONG -> R.string.rcu_error_street_number_too_long
                RcuErrorCode.STREET_REQUIRED -> R.string.rcu_error_street_required
                RcuErrorCode.ADDRESS_SUPPLEMENT_REQUIRED -> R.string.rcu_error_address_supplement_required
                RcuErrorCode.ADDRESS_SUPPLEMENT_TOO_LONG -> R.string.rcu_error_address_supplement_too_long
                RcuErrorCode.BIRTHDATE_INVALID -> R.string.rcu_error_birthdate_invalid
                RcuErrorCode.OPTIN_ADDRESS_REQUIRED -> R.string.rcu_error_optin_address_required
                RcuErrorCode.OPTIN_ADDRESS_INVALID -> R.string.rcu_error_optin_address_invalid
                RcuErrorCode.OPTIN_SMS_INVALID -> R.string.rcu_error_optin_sms_invalid
                RcuErrorCode.OPTIN_EMAIL_INVALID -> R.string.rcu_error_optin_email_invalid
                RcuErrorCode.ORIGIN_CHANNEL_REQUIRED -> R.string.rcu_error_origin_channel_required
                // E271 and E272 both land on one resource, the only branch in this table with two
                // codes; the trailing comma before the arrow is valid Kotlin.
                RcuErrorCode.OPTIN_PARTNER_INVALID,
                RcuErrorCode.OPTIN_PARTNER_INVALID2,
                -> R.string.rcu_error_optin_partner_invalid
                RcuErrorCode.MARKETING_CODE_TOO_LONG -> R.string.rcu_error_marketing_code_too_long
                RcuErrorCode.CHILD_SEX_REQUIRED -> R.string.rcu_error_child_sex_required
                RcuErrorCode.CHILD_SEX_TOO_LONG2 -> R.string.rcu_error_child_sex_too_long2
                RcuErrorCode.CHILD_SEX_INVALID2 -> R.string.rcu_error_child_sex_invalid2
                RcuErrorCode.MEDIAINFO_REQUIRED -> R.string.rcu_error_mediainfo_required
                RcuErrorCode.CATEGORY_REQUIRED -> R.string.rcu_error_category_required
                RcuErrorCode.CATEGORY_TOO_LONG -> R.string.rcu_error_category_too_long
                RcuErrorCode.MEDIAINFO_DATE_REQUIRED -> R.string.rcu_error_mediainfo_date_required
                RcuErrorCode.MEDIAINFO_DATE_INVALID -> R.string.rcu_error_mediainfo_date_invalid
                RcuErrorCode.MEDIA_REQUIRED -> R.string.rcu_error_media_required
                RcuErrorCode.MEDIA_TYPE_REQUIRED -> R.string.rcu_error_media_type_required
                RcuErrorCode.URL_REQUIRED -> R.string.rcu_error_url_required
                RcuErrorCode.URL_TOO_LONG -> R.string.rcu_error_url_too_long
                RcuErrorCode.URL_DESCRIPTION_TOO_LONG -> R.string.rcu_error_url_description_too_long
                RcuErrorCode.MEDIA_TEXT_TOO_LONG -> R.string.rcu_error_media_text_too_long
                RcuErrorCode.MEDIA_TEXT_REQUIRED -> R.string.rcu_error_media_text_required
                RcuErrorCode.APPLICATION_CODE_REQUIRED -> R.string.rcu_error_application_code_required
                RcuErrorCode.APPLICATION_CODE_TOO_LONG -> R.string.rcu_error_application_code_too_long
                RcuErrorCode.MEDIAINFOIDEXT_TOO_LONG -> R.string.rcu_error_mediainfoidext_too_long
                RcuErrorCode.ACCOUNT_ALREADY_EXISTS -> R.string.rcu_error_account_already_exists
                // Reached when errors is null or empty, or when it starts with a null element,
                // which Gson produces for a code string that no constant below declares; any such
                // code therefore shows the generic error.
                null -> R.string.error_unknown
            }
        }

        /**
         * Gson matches each JSON string to a constant by its SerializedName rather than the
         * constant's name, so constants can be renamed freely but the strings must stay exactly as
         * received; unlisted strings become null.
         */
        enum class RcuErrorCode {
            /**
             * For example, the array ["E10"] deserializes to listOf(EMAIL_REQUIRED); "e10" or 10
             * would give null, since matching is by exact string.
             */
            @SerializedName("E10")
            EMAIL_REQUIRED,
            @SerializedName("E11")
            EMAIL_INVALID,
            @SerializedName("E12")
            EMAIL_TOO_LONG,
            @SerializedName("E40")
            TITLE_REQUIRED,
            @SerializedName("E41")
            TITLE_INVALID,
            @SerializedName("E42")
            TITLE_TOO_LONG,
            @SerializedName("E50")
            LASTNAME_REQUIRED,
            @SerializedName("E51")
            LASTNAME_INVALID,
            @SerializedName("E52")
            LASTNAME_TOO_LONG,
            @SerializedName("E60")
            FIRSTNAME_REQUIRED,
            @SerializedName("E61")
            FIRSTNAME_INVALID,
            @SerializedName("E62")
            FIRSTNAME_TOO_LONG,
            @SerializedName("E70")
            CITY_REQUIRED,
            @SerializedName("E71")
            CITY_INVALID,
            @SerializedName("E72")
            CITY_TOO_LONG,
            @SerializedName("E80")
            POSTAL_CODE_REQUIRED,
            @SerializedName("E81")
            POSTAL_CODE_INVALID,
            @SerializedName("E90")
            COUNTRY_REQUIRED,
            @SerializedName("E91")
            COUNTRY_TOO_LONG,
            @SerializedName("E92")
            COUNTRY_INVALID,
            @SerializedName("E110")
            DELIVERY_DATE_REQUIRED,
            @SerializedName("E111")
            DELIVERY_DATE_IMPOSIBLE,
            @SerializedName("E112")
            DELIVERY_DATE_INVALID,
            @SerializedName("E120")
            FETUS_SEX_REQUIERED,
            @SerializedName("E121")
            FETUS_FIRSTNAME_TOO_LONG,
            @SerializedName("E122")
            FETUS_FIRSTNAME_INVALID,
            @SerializedName("E130")
            FETUS_FEEDING_REQUIRED,
            @SerializedName("E131")
            FETUS_SEX_TOO_LONG,
            @SerializedName("E132")
            FETUS_SEX_INVALID,
            @SerializedName("E150")
            CHILD_FIRSTNAME_REQUIRED,
            @SerializedName("E151")
            CHILD_FIRSTNAME_TOO_LONG,
            @SerializedName("E152")
            CHILD_FIRSTNAME_INVALID,
            @SerializedName("E160")
            CHILD_BIRTH_SEX_REQUIRED,
            @SerializedName("E161")
            CHILD_SEX_TOO_LONG,
            @SerializedName("E162")
            CHILD_SEX_INVALID,
            @SerializedName("E170")
            CHILD_BIRTHDATE_REQUIRED,
            @SerializedName("E171")
            CHILD_BIRTHDATE_IMPOSIBLE,
            @SerializedName("E172")
            CHILD_BIRTHDATE_INVALID,
            @SerializedName("E173")
            CHILD_BIRTHDATE_INCOHERENT,
            @SerializedName("E180")
            CHILD_FEEDING_REQUIRED,
            @SerializedName("E190")
            PHONE_REQUIRED,
            @SerializedName("E191")
            PHONE_INVALIDE,
            @SerializedName("E200")
            STREET_NUMBER_REQUIRED,
            @SerializedName("E201")
            STREET_NUMBER_TOO_LONG,
            @SerializedName("E210")
            STREET_REQUIRED,
            @SerializedName("E220")
            ADDRESS_SUPPLEMENT_REQUIRED,
            @SerializedName("E221")
            ADDRESS_SUPPLEMENT_TOO_LONG,
            @SerializedName("E230")
            BIRTHDATE_INVALID,
            @SerializedName("E240")
            OPTIN_ADDRESS_REQUIRED,
            @SerializedName("E241")
            OPTIN_ADDRESS_INVALID,
            @SerializedName("E251")
            OPTIN_SMS_INVALID,
            @SerializedName("E261")
            OPTIN_EMAIL_INVALID,
            @SerializedName("E270")
            ORIGIN_CHANNEL_REQUIRED,
            /**
             * OPTIN_PARTNER_INVALID2 follows as a second code that messageRef treats the same as
             * this one.
             */
            @SerializedName("E271")
            OPTIN_PARTNER_INVALID,
            @SerializedName("E272")
            OPTIN_PARTNER_INVALID2,
            @SerializedName("E281")
            MARKETING_CODE_TOO_LONG,
            /**
             * E350 to E352 are a second set of child sex codes, mapped to resources separate from
             * those for E160 to E162.
             */
            @SerializedName("E350")
            CHILD_SEX_REQUIRED,
            @SerializedName("E351")
            CHILD_SEX_TOO_LONG2,
            @SerializedName("E352")
            CHILD_SEX_INVALID2,
            @SerializedName("E360")
            MEDIAINFO_REQUIRED,
            @SerializedName("E370")
            CATEGORY_REQUIRED,
            @SerializedName("E371")
            CATEGORY_TOO_LONG,
            @SerializedName("E380")
            MEDIAINFO_DATE_REQUIRED,
            @SerializedName("E381")
            MEDIAINFO_DATE_INVALID,
            @SerializedName("E390")
            MEDIA_REQUIRED,
            @SerializedName("E400")
            MEDIA_TYPE_REQUIRED,
            @SerializedName("E410")
            URL_REQUIRED,
            @SerializedName("E411")
            URL_TOO_LONG,
            @SerializedName("E420")
            URL_DESCRIPTION_TOO_LONG,
            @SerializedName("E430")
            MEDIA_TEXT_TOO_LONG,
            @SerializedName("E431")
            MEDIA_TEXT_REQUIRED,
            @SerializedName("E440")
            APPLICATION_CODE_REQUIRED,
            @SerializedName("E441")
            APPLICATION_CODE_TOO_LONG,
            @SerializedName("E450")
            MEDIAINFOIDEXT_TOO_LONG,
            /**
             * Adding a code needs a constant here with its SerializedName and a branch in
             * messageRef; without the branch the when no longer compiles, and without the constant
             * Gson yields null and the generic message.
             */
            @SerializedName("E1020")
            ACCOUNT_ALREADY_EXISTS,
        }
    }
}
