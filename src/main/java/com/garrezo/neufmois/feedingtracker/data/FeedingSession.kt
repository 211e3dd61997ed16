/*
 * Common view of breast and bottle feeds: a start time and an optional note.
 */
package com.garrezo.neufmois.feedingtracker.data

import java.util.Date

interface FeedingSession {
    val startDateTime: Date
    val note: String?
}
