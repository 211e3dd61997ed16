/*
 * Defines the profile fields the app works with and how two of their types map to JSON: opt-in
 * choices as integers through a Gson adapter, and gender as single-letter codes.
 */
package com.garrezo.neufmois.account.data

import com.garrezo.neufmois.app.data.OptinType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type
import java.util.Date

interface User {
  var profileId:String?
  var firstName:String?
  var lastName:String?
  var email:String?
  var phoneNumber:String?
  var hasBaby:Boolean
  var city:String?
  var postalCode:String?
  var optInMail:OptinType?
  var babyName:String?
  var babyGender: Gender?
  var babyDateOfBirth:Date?

    class OptinTypeSerializer : JsonSerializer<OptinType>, JsonDeserializer<OptinType> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): OptinType {
            // Fails with a Gson or number-format exception if the value is not a numeric
            // primitive; turning the number back into a constant is left to fromIntVal.
            return OptinType.fromIntVal(json.asJsonPrimitive.asInt)
        }

        override fun serialize(src: OptinType, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
            return JsonPrimitive(src.intVal)
        }

    }

    enum class Gender(val stringRepresentation: String) {
        @SerializedName("M")
        Male("M"),
        @SerializedName("F")
        Female("F"),
        @SerializedName("I")
        Surprise("I")
    }

}
