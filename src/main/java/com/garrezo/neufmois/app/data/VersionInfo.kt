/*
 * Gson model holding the version number under the JSON field "android".
 */
package com.garrezo.neufmois.app.data

import com.google.gson.annotations.SerializedName

data class VersionInfo(
    @SerializedName("android") val android: VersionNumber
)
