package com.garrezo.neufmois.app.api

import com.garrezo.neufmois.account.data.GarrezoUser
import com.google.gson.annotations.SerializedName

/**
 * The profile server's answer to show and update.
 */
data class RcuApiResponse(@SerializedName("profile") val profile: GarrezoUser?)
