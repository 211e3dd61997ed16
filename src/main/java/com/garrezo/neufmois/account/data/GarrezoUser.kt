/*
 * Holds a user profile as Gson reads it from JSON and exposes it through the User interface. Raw
 * server data sits in serialized fields: lists of pregnancies and children, and a nested address.
 * The @Transient properties are skipped by Gson and compute their values on each read from the
 * selected baby or the address. The baby getter chooses one GarrezoBaby from the two lists, and
 * hasBaby, babyName, babyGender, babyDateOfBirth and babyId all depend on that choice.
 */
package com.garrezo.neufmois.account.data

import com.garrezo.neufmois.app.data.OptinType
import com.garrezo.neufmois.app.util.isValidDueDate
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.util.Date

class GarrezoUser : User {
    @SerializedName("profilId")
    override var profileId: String? = null
    @SerializedName("firstname")
    override var firstName: String? = null
    @SerializedName("lastname")
    override var lastName: String? = null
    @SerializedName("email")
    override var email: String? = null
    @Transient
    override var hasBaby: Boolean = false
        get() {
            return baby != null
        }
        set(value) {
            value.let {
                field = it
            }
        }
    @Transient
    override var babyName:String? = null
        get() {
            return baby?.name
        }
        set(value) {
            value.let {
                field = it
            }
        }

    @Transient
    override var babyGender: User.Gender? = null
        get() {
            return baby?.gender
        }
        set(value) {
            value.let {
                field = it
            }
        }

    /**
     * Unlike the baby's name and gender, this falls back to the value last set when no baby is
     * selected.
     */
    @Transient
    override var babyDateOfBirth:Date? = null
        get() {
            return baby?.dateOfBirth ?: field
        }
        set(value) {
            value.let {
                field = it
            }
        }

    @SerializedName("phoneNumber")
    override var phoneNumber: String? = null

    @SerializedName("pregnant")
    private var fetuses: List<GarrezoBaby?>? = null

    @SerializedName("childrens")
    private  var children: List<GarrezoBaby?>? = null

    // Latest pregnancy if any, otherwise the youngest child when its birth date is a valid due date
    @Transient
    var baby: GarrezoBaby? = null
        get() {
            // A non-empty fetus list wins even if children exist. Its newest-dated entry is
            // returned without the due-date check, and it can be null when the list holds a null,
            // since sortedByDescending puts null dates last. For children, a newest child with no
            // birth date makes the getter return null rather than try an older child. Example:
            // with no fetuses and two children born in different years, the later one is picked
            // and kept only if isValidDueDate accepts its date.
            when (fetuses?.size) {
                null, 0-> if(children.isNullOrEmpty().not()) {
                    return children?.sortedByDescending { it?.dateOfBirth }?.first()
                        ?.takeIf { (it.dateOfBirth ?: return null).isValidDueDate() }
                }
                else-> this.fetuses?.sortedByDescending { it?.dateOfBirth }?.get(0).let { return it }
            }
            return null
        }
        set(value) {
            field = value
        }

    class GarrezoAddress {
        @SerializedName("city")
        var city: String? = null
        @SerializedName("postcode")
        var postalCode: String? = null
    }

    @Transient
    override var city: String? = null
        get() {
            return address?.city
        }
        set(value) {
            value.let {
                field = it
            }
        }

    @Transient
    override var postalCode: String? = null
    get() {
        return address?.postalCode
    }
    set(value) {
        value.let {
            field = it
        }
    }

    @SerializedName("address")
    private var address: GarrezoAddress? = null

    /**
     * Sent and read as the integer from OptinType rather than as an enum name.
     */
    @JsonAdapter(User.OptinTypeSerializer::class)
    @SerializedName("optinMail")
    override var optInMail: OptinType? = null

    @SerializedName("gender")
    var gender: User.Gender? = null

    @SerializedName("isPregnant")
    var isPregnant: Boolean? = null

    @Transient
    var babyId:String = ""
        get() {
            return baby?.babyId ?: field
        }
        set(value) {
            value.let {
                field = it
            }
        }


    class GarrezoBaby {

        @SerializedName("id")
        var babyId: String? = null

          @SerializedName("firstname")
        var name: String? = null

        @SerializedName("breastfeed")
        var isBreastFeeding:Boolean? = null

        @SerializedName("gender")
        var gender: User.Gender? = null

        @SerializedName("dateOfBirth")
        var dateOfBirth:Date? = null
    }
}
