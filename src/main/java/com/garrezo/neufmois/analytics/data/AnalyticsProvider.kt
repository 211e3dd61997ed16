/*
 * Lets an analytics back end receive app events through a single track call.
 */
package com.garrezo.neufmois.analytics.data

interface AnalyticsProvider {
    fun track(event: AnalyticsEvent)
}
