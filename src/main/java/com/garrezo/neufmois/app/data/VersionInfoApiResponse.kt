/*
 * Gson model mapping the JSON field "version_min" to versionInfo.
 */
package com.garrezo.neufmois.app.data

import com.google.gson.annotations.SerializedName

data class VersionInfoApiResponse(
    @SerializedName("version_min") val versionInfo: VersionInfo
)
