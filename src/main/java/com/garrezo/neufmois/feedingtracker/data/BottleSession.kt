/*
 * Records one bottle feed: its start time, the milk type and the quantity, which the export prints
 * in ml. A random UUID id is generated unless one is given.
 */
package com.garrezo.neufmois.feedingtracker.data

import java.io.Serializable
import java.util.Date
import java.util.UUID

data class BottleSession(
    val id: String = UUID.randomUUID().toString(),
    override val startDateTime: Date,
    val milkType: MilkType,
    val quantity: Int,
    override val note: String? = null,
): Serializable, FeedingSession {
    enum class MilkType {
        BREAST,
        FORMULA
    }
}
