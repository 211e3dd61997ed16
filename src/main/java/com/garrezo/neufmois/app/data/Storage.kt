package com.garrezo.neufmois.app.data

import com.garrezo.neufmois.base.data.SharedPreferencesDelegates.BooleanDelegate
import com.garrezo.neufmois.base.data.SharedPreferencesDelegates.DateDelegate
import com.garrezo.neufmois.base.data.SharedPreferencesDelegates.ProviderDelegate
import com.garrezo.neufmois.base.data.SharedPreferencesDelegates.StringDelegate
import java.util.Date

/**
 * Simple class to store data to local storage.
 * Storage mechanism : local preferences, auto-save to file when changed
 * NOTE : the password is encrypted with KeystoreProviderUtil before being saved to SharedPreferences
 */
class Storage {
    /**
     * Each property is stored under its own PrefKey; reusing one key for two properties would make
     * them overwrite each other.
     */
    var ciamToken: String? by StringDelegate(key = PrefKey.CIAM_TOKEN)
    var ciamRefreshToken: String? by StringDelegate(key = PrefKey.CIAM_REFRESH_TOKEN)
    var rcuToken: String? by StringDelegate(key = PrefKey.RCU_TOKEN)
    var tokenExpiration: Date? by DateDelegate(key = PrefKey.TOKEN_EXPIRATION)
    var lastNewsSync: Date? by DateDelegate(key = PrefKey.LAST_NEWS_SYNC)
    /**
     * Unlike the other properties these flags are non-null, so an absent key must resolve to a
     * default inside BooleanDelegate.
     */
    var feedingTrackingHomePopupIsShown : Boolean by BooleanDelegate(key = PrefKey.FEEDING_TRACKER_HOME_POPUP)
    var recordBreastFeedingPopupIsShown : Boolean by BooleanDelegate(key = PrefKey.RECORD_BREAST_FEEDING_POPUP)
    var addBottlePopupIsShown : Boolean by BooleanDelegate(key = PrefKey.ADD_BOTTLE_POPUP)

    /**
     * Login of the account
     */
    var accountName: String? by StringDelegate(key = PrefKey.ACCOUNT_NAME)

    /**
     * Password of the account, encrypted through [PasswordProvider]
     */
    var password: String? by ProviderDelegate(key = PrefKey.PASSWORD, provider = PasswordProvider)

}
