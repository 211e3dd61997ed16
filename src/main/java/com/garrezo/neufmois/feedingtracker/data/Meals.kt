/*
 * Holds a month's date and the sessions of both kinds in one list, as produced from MealsJson by
 * toMeals.
 */
package com.garrezo.neufmois.feedingtracker.data

import java.util.Date

data class Meals(val date: Date, val sessions: List<FeedingSession> = emptyList())
