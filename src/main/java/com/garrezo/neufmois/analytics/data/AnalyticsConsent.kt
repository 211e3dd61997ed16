/*
 * Holds the user's consent for four cookie categories and converts it to and from a map of
 * category names to "1"/"0" strings. The map constructor reads each category by its
 * PrivacyCategoryName key and treats a missing key, or any value but "1", as false. toMap writes
 * all four keys back.
 */
package com.garrezo.neufmois.analytics.data

data class AnalyticsConsent(
    val statisticsCookies: Boolean,
    val personalizationCookies: Boolean,
    val targetedCookies: Boolean
) {

    constructor(map: Map<String, String>) : this(
        statisticsCookies = map[PrivacyCategoryName.PRIVACY_CAT_2.name]?.tagCommanderStringBoolean()
            ?: false,
        personalizationCookies = map[PrivacyCategoryName.PRIVACY_CAT_3.name]?.tagCommanderStringBoolean()
            ?: false,
        targetedCookies = map[PrivacyCategoryName.PRIVACY_CAT_4.name]?.tagCommanderStringBoolean()
            ?: false
    ) {
        // Property initializers run before a secondary constructor body, so this assignment
        // overrides the default true. For example, {PRIVACY_CAT_2: "1"} yields statistics true and
        // every other flag false, required included.
        requiredCookies =
            map[PrivacyCategoryName.PRIVACY_CAT_1.name]?.tagCommanderStringBoolean() ?: false
    }

    /**
     * Stays true when the object is built through the primary constructor, which has no parameter
     * for it.
     */
    var requiredCookies: Boolean = true
        private set

    enum class PrivacyCategory(val privacyCategoryName: PrivacyCategoryName) {
        OBLIGATORY(PrivacyCategoryName.PRIVACY_CAT_1),
        STATISTICS(PrivacyCategoryName.PRIVACY_CAT_2),
        PERSONALIZATION(PrivacyCategoryName.PRIVACY_CAT_3),
        TARGETED(PrivacyCategoryName.PRIVACY_CAT_4),
    }

    enum class PrivacyCategoryName {
        PRIVACY_CAT_1,
        PRIVACY_CAT_2,
        PRIVACY_CAT_3,
        PRIVACY_CAT_4
    }

    fun toMap(): Map<String, String> {
        return mapOf(
            PrivacyCategoryName.PRIVACY_CAT_1.name to requiredCookies.tagCommanderBooleanString(),
            PrivacyCategoryName.PRIVACY_CAT_2.name to statisticsCookies.tagCommanderBooleanString(),
            PrivacyCategoryName.PRIVACY_CAT_3.name to personalizationCookies.tagCommanderBooleanString(),
            PrivacyCategoryName.PRIVACY_CAT_4.name to targetedCookies.tagCommanderBooleanString()
        )
    }
}
