/*
 * Holds one day's bottle and breast sessions, read with Gson field names, and merges them into one
 * list of feeding sessions, either wrapped with the date in Meals or returned alone.
 */
package com.garrezo.neufmois.feedingtracker.data

import com.google.gson.annotations.SerializedName
import java.util.Date

data class MealsJson(
    @SerializedName("date") val date: Date,
    @SerializedName("bottleSessions") val bottleSessions: List<BottleSession> = emptyList(),
    @SerializedName("breastSessions") val breastSessions: List<BreastSession> = emptyList()
) {

    /**
     * Bottle sessions come first, then breast sessions, with no sorting by time.
     */
    fun toMeals(): Meals = Meals(
        date,
        mutableListOf<FeedingSession>().apply {
            addAll(bottleSessions)
            addAll(breastSessions)
        }
    )

    fun toFeedingSessions(): List<FeedingSession> {
        val bottleSessionList = bottleSessions
        val breastSessionList = breastSessions

        return bottleSessionList + breastSessionList
    }

}
