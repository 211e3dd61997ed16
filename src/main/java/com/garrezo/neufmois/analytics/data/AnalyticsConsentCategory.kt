/*
 * Names four analytics consent categories, from required cookies to targeted ones.
 */
package com.garrezo.neufmois.analytics.data

enum class AnalyticsConsentCategory {
    REQUIRED,
    STATISTIC,
    PERSONALIZATION,
    TARGETED
}
