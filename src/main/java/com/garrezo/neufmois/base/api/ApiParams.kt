/*
 * Builds the request body for a profile update: GarrezoProfile turns its optional user and baby
 * fields into nested maps under a single "profile" key, and RcuUpdate is a subclass with the same
 * encoding. Callers pair validate(), which here always reports success, with toParameters(). The
 * map is rebuilt on each call from the constructor values and three fixed fields, so an instance
 * holds no mutable state and can be encoded repeatedly.
 */
package com.garrezo.neufmois.base.api

import com.garrezo.neufmois.account.data.User
import com.garrezo.neufmois.app.data.OptinType
import com.garrezo.neufmois.app.util.ValidationResult
import com.garrezo.neufmois.app.util.dateInRcuFormat
import com.garrezo.neufmois.base.util.setIfNotNull
import java.util.Date

/**
 * Sealed root of the request parameter types; each subclass must supply validate() from
 * Validatable.
 */
sealed class ApiParams : Validatable {

    open class GarrezoProfile constructor(
        val firstName: CharSequence? = null,
        val lastName: CharSequence? = null,
        val email: CharSequence? = null,
        val babyId: CharSequence? = null,
        val dueDate: Date? = null,
        val babyName: CharSequence? = null,
        val babyGender: User.Gender? = null,
        val postalCode: CharSequence? = null,
        val city: CharSequence? = null,
        val phone: CharSequence? = null,
        val optInMail: OptinType? = null
    ) : ApiParams(), BodyEncodable {

        /**
         * No field is checked, so any combination of nulls or blank text is accepted.
         */
        override fun validate(): ValidationResult {
            return ValidationResult.Success
        }

        /**
         * Fixed values added to every body whatever the constructor arguments; motherGender fills
         * the top-level "gender" entry, not the baby's.
         */
        private val cOriginChannel = "Appli 9MoisetMoi Android"
        private val cMarketingCode = "OTHER"
        private val motherGender = User.Gender.Surprise

        override fun toParameters(): MutableMap<String, Any?> {
            // Top-level entries start with the three constants, and the personal fields are then
            // added through setIfNotNull.
            val profileParams: MutableMap<String, Any?> = mutableMapOf(
                "gender" to motherGender.stringRepresentation,
                "cOriginChannel" to cOriginChannel,
                "cMarketingCode" to cMarketingCode
            )
            profileParams.setIfNotNull("firstname", firstName?.toString())
            profileParams.setIfNotNull("lastname", lastName?.toString())
            profileParams.setIfNotNull("email", email?.toString())

            val addressParams = mutableMapOf<String, Any?>()
            addressParams.setIfNotNull("postcode", postalCode?.toString())
            addressParams.setIfNotNull("city", city?.toString())
            // Country is put directly rather than through setIfNotNull, so it does not depend on
            // postcode or city.
            addressParams["country"] = "FR"
            if (addressParams.isNotEmpty()) profileParams.setIfNotNull("address", addressParams)

            // A due date in the past means the baby is already born
            val babyCategory = if (dueDate?.before(Date()) == true) "childrens" else "pregnant"
            // breastfeed is always sent as false.
            val babyParams: MutableMap<String, Any> = mutableMapOf("breastfeed" to false)
            babyParams.setIfNotNull("firstname", babyName?.toString())
            babyParams.setIfNotNull("gender", babyGender?.stringRepresentation)
            // With dueDate null the category above is "pregnant", since null == true is false.
            babyParams.setIfNotNull("dateOfBirth", dueDate?.dateInRcuFormat())
            if (babyParams.isNotEmpty()) {
                // The id is added only when babyId is non-null and not blank: null?.isBlank()
                // gives null and " ".isBlank() gives true, and neither equals false.
                if (babyId?.isBlank() == false) babyParams.setIfNotNull("id", babyId.toString())
                // The baby map is wrapped in a one-element list under "childrens" or "pregnant".
                profileParams.setIfNotNull(babyCategory, listOf(babyParams))
            }

            profileParams.setIfNotNull("phoneNumber", phone?.toString())
            // The opt-in is sent as its intVal, not as its name.
            profileParams.setIfNotNull("optinMail", optInMail?.intVal)

            // Everything is nested under "profile", giving a body shaped like {"profile": {...}}.
            return mutableMapOf("profile" to profileParams)
        }
    }

    /**
     * Passes every argument through unchanged, so it encodes exactly like GarrezoProfile.
     */
    class RcuUpdate constructor(
        firstName: CharSequence? = null,
        lastName: CharSequence? = null,
        email: CharSequence? = null,
        babyId: CharSequence? = null,
        dueDate: Date? = null,
        babyName: CharSequence? = null,
        babyGender: User.Gender? = null,
        postalCode: CharSequence? = null,
        city: CharSequence? = null,
        phone: CharSequence? = null,
        optInMail: OptinType? = null
    ): GarrezoProfile(
        firstName,
        lastName,
        email,
        babyId,
        dueDate,
        babyName,
        babyGender,
        postalCode,
        city,
        phone,
        optInMail
    )
}
