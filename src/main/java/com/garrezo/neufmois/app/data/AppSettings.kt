/*
 * Gson model of the remote app configuration, with one derived careline flag.
 */
package com.garrezo.neufmois.app.data

import com.google.gson.annotations.SerializedName
import java.util.Date

data class AppSettings(
        @SerializedName("last_news_modif_date") val lastNewsModifDate: Date?,
        @SerializedName("is_careline_active") private val _isCarelineActive: Boolean,
        @SerializedName("is_careline_mail_active") val isCarelineMailActive: Boolean,
        @SerializedName("is_careline_callback_active") val isCarelineCallbackActive: Boolean
) {
    /**
     * True only when the raw flag is set and either mail or callback is enabled; for example, a
     * raw true with both channels off gives false.
     */
    val isCarelineActive: Boolean
        get() = _isCarelineActive && (isCarelineMailActive || isCarelineCallbackActive)
}
