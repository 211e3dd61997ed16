/*
 * Gson model for a version made of an integer major and minor.
 */
package com.garrezo.neufmois.app.data

import com.google.gson.annotations.SerializedName

data class VersionNumber(
    @SerializedName("major") val major: Int,
    @SerializedName("minor") val minor: Int,
)
