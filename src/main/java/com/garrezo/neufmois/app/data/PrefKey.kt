/*
 * Each rawValue is the actual SharedPreferences key string. Renaming one leaves values saved under
 * the old string unreachable, so they are read back as absent.
 */
package com.garrezo.neufmois.app.data

import com.garrezo.neufmois.base.data.SharedPreferencesKey

enum class PrefKey(override val rawValue: String) : SharedPreferencesKey {
    ACCOUNT_NAME("PrefKeyAccountName"),
    PASSWORD("PrefKeyPassword"),
    CIAM_TOKEN("PrefKeyCiamToken"),
    CIAM_REFRESH_TOKEN("PrefKeyCiamRefreshToken"),
    RCU_TOKEN("PrefKeyRcuToken"),
    TOKEN_EXPIRATION("PrefKeyTokenExpiration"),
    LAST_NEWS_SYNC("PrefKeyLastNewsSync"),
    FEEDING_TRACKER_HOME_POPUP("PrefKeyFeedingTrackerHomePopup"),
    RECORD_BREAST_FEEDING_POPUP("PrefKeyRecordBreastFeedingPopup"),
    ADD_BOTTLE_POPUP("PrefKeyAddBottlePopup")
}
