/*
 * Keeps one process-wide helper that starts the consent SDK, caches the latest consent it reports
 * and logs events to Firebase Analytics. getInstance throws until initialize has run, and each
 * initialize call replaces the stored helper. Consent comes in through the registered callback,
 * which rebuilds currentConsent from the category map. updateConsent only saves to the SDK and
 * does not touch the cached value.
 */
package com.garrezo.neufmois.analytics.data

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.tagcommander.lib.privacy.TCPrivacy
import com.tagcommander.lib.privacy.TCPrivacyCallbacks
import com.urbanairship.UAirship

class AnalyticsHelper private constructor(context: Context) {

    companion object {

        private var privateInstance: AnalyticsHelper? = null

        private const val tagCommanderSiteID = 1994
        private const val tagCommanderPrivacyID = 2
        private const val tagCommanderContainerID = 6

        /**
         * Initialize the AnalyticsHelper
         */
        fun initialize(context: Context): AnalyticsHelper {
            val helper = AnalyticsHelper(context)
            this.privateInstance = helper

            return helper
        }

        fun getInstance(): AnalyticsHelper {
            return privateInstance
                ?: throw RuntimeException("AnalyticsHelper must be initialized!")
        }
    }

    private val tcCallback = object : TCPrivacyCallbacks {
        override fun consentUpdated(categories: MutableMap<String, String>?) {
            // A null map is ignored, which leaves the previous consent, or null, in place.
            val categoriesGetter = categories ?: return
            currentConsent = AnalyticsConsent(categoriesGetter)
        }

        override fun consentOutdated() {}

        override fun significantChangesInPrivacy() {}

        override fun consentCategoryChanged() {}
    }

    private var currentConsent : AnalyticsConsent? = null

    private val firebaseAnalytics : FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    init {
        // The callback is registered before initialization, so a consent update raised during
        // setup can reach it.
        TCPrivacy.getInstance().registerCallback(tcCallback)
        TCPrivacy.getInstance().initWithCustomPCM(
            tagCommanderSiteID,
            tagCommanderPrivacyID,
            context
        )
    }

    fun getCurrentConsent(): AnalyticsConsent? {
        return this.currentConsent
    }

    fun updateConsent(consentData: AnalyticsConsent) {
        TCPrivacy.getInstance().saveConsent(consentData.toMap())
        // Saving consent also turns on user notifications in Airship, whatever the consent values
        // are.
        UAirship.shared().pushManager.userNotificationsEnabled = true
    }

    fun trackFirebaseEvent(name: String, params: FirebaseAnalyticsParams?) {
        // Null params give a null bundle, so the event is logged without parameters.
        val paramsBundle = params?.toBundle()
        firebaseAnalytics.logEvent(name, paramsBundle)
    }
}
