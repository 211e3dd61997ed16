/*
 * Groups feeding sessions into printable lines per day for a monthly export. The init block
 * formats the month title, then walks the sessions in order. It keys each session by its long
 * localised date and appends a pair of texts: the amount with the start time, and what was fed.
 * Days keep the order in which they are first seen, and lines within a day keep the input order.
 */
package com.garrezo.neufmois.feedingtracker.data

import android.content.res.Resources
import com.garrezo.neufmois.R
import java.text.DateFormat
import java.text.SimpleDateFormat

class ExportData(month: String, sessions: List<FeedingSession>, res: Resources) {

    val month: String
    val days: MutableMap<String, MutableList<Pair<String, String>>> = mutableMapOf()
    
    /**
     * Both formats use the device's default locale, so the day keys and times change with it.
     */
    private val dateFormat = SimpleDateFormat.getDateInstance(DateFormat.LONG)
    private val timeFormat = SimpleDateFormat.getTimeInstance(DateFormat.SHORT)

    init {
        this.month = res.getString(R.string.feeding_tracking_of_month, month)
        sessions.forEach {
            val currentDay = dayTextForSession(it)
            // Reuses the list of a day already seen. Two sessions on the same date end up in one
            // list of two pairs.
            val currentText = days[currentDay] ?: mutableListOf()
            currentText.add(textForSession(it, res))
            days[currentDay] = currentText
        }
    }

    private fun dayTextForSession(session: FeedingSession): String {
        return dateFormat.format(session.startDateTime)
    }


    private fun textForSession(session: FeedingSession, res: Resources): Pair<String, String> {
        val meta = timeFormat.format(session.startDateTime)
        return when (session) {
            is BreastSession -> {
                Pair("${session.duration} min - $meta", textForBreastType(session.breastType, res))
            }
            is BottleSession -> {
                // The word "biberon" is fixed here rather than taken from the resources.
                Pair("${session.quantity} ml - $meta", "biberon (${textForMilkType(session.milkType, res)})")
            }
            else -> {
                Pair("", "")
            }
        }

    }
    private fun textForBreastType(breastSession: BreastSession.BreastType, res: Resources): String {
        return when(breastSession) {
            BreastSession.BreastType.LEFT -> {
               res.getString(R.string.feeding_tracking_left_breast)
            }
            BreastSession.BreastType.RIGHT -> {
                res.getString(R.string.feeding_tracking_right_breast)
            }
        }
    }

    private fun textForMilkType(milkType: BottleSession.MilkType, res: Resources): String {
        return when(milkType) {
            BottleSession.MilkType.BREAST -> {
               res.getString(R.string.feeding_tracking_breast_milk)
            }
            BottleSession.MilkType.FORMULA -> {
                res.getString(R.string.feeding_tracking_formula_milk)
            }
        }
    }

}
