/*
 * Records one breastfeeding on a single side, with a start time and a duration that the export
 * prints in minutes. A random UUID id is generated unless one is given.
 */
package com.garrezo.neufmois.feedingtracker.data

import java.io.Serializable
import java.util.Date
import java.util.UUID

data class BreastSession(
    val id: String = UUID.randomUUID().toString(),
    override val startDateTime: Date,
    val duration: Int,
    val breastType: BreastType,
    override val note: String? = null,
): Serializable, FeedingSession {
    enum class BreastType {
        LEFT,
        RIGHT
    }
}
