/*
 * Date helpers used for due-date checks, for formatting and for parsing. The due-date check
 * measures the span from NewsRepository's minimum allowable birth date to today. Formats with
 * fixed patterns use Locale.US, while the LONG and SHORT styles follow the device locale. Each
 * call builds a new formatter.
 */
package com.garrezo.neufmois.app.util

import com.garrezo.neufmois.news.data.NewsRepository

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

/**
 * Valid when the date is no further in the past than that span; future dates give negative counts
 * and pass. E.g. if the minimum was 300 days ago, 200 days ago passes and 301 fails.
 */
fun Date.isValidDueDate(): Boolean =
    isLessThanOrEqualToXDaysInPast(
        Days.daysBetween(
            LocalDate(NewsRepository.minimumAllowableDateOfBirth()),
            LocalDate()
        ).days
    )

/**
 * Compares calendar days in the default zone and ignores the time of day.
 */
fun Date.isLessThanOrEqualToXDaysInPast(days: Int) =
    Days.daysBetween(LocalDateTime(this).toLocalDate(), LocalDate()).days <= days

fun Date.dateInNativeFormat(): String = SimpleDateFormat("yyyy/MM/dd", Locale.US).format(this)

fun Date.dateInRcuFormat(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(this)

fun Date.getFullDateTime(): String {
    val formatter = SimpleDateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT)
    return formatter.format(this)
}

fun Date.getFullDate(): String {
    val formatter = SimpleDateFormat.getDateInstance(DateFormat.LONG)
    return formatter.format(this)
}

/**
 * Any parse failure returns the current date instead of throwing.
 */
fun String.getFullDate(): Date {
    return try {
        SimpleDateFormat.getDateInstance(DateFormat.LONG)
            .parse(this)!!
    } catch (t: Throwable) {
        Date()
    }
}

fun Date.getDefaultTime(): String {
    val formatter = SimpleDateFormat.getTimeInstance(DateFormat.SHORT)
    return formatter.format(this)
}

/**
 * Formatting in UTC treats the Date as a duration: 90,000 ms gives "01:30" whatever the device
 * zone. Hours are not shown, so 61 minutes gives "01:00".
 */
fun Date.getMinutesSeconds(): String = SimpleDateFormat("mm':'ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(this)

fun Date.getDayFormat(): String = SimpleDateFormat("dd", Locale.getDefault()).run { format(this@getDayFormat,) }

fun Date.getMonthFormat(): String = SimpleDateFormat("MM", Locale.getDefault()).run { format(this@getMonthFormat,) }

fun Date.getYearFormat(): String = SimpleDateFormat("yyyy", Locale.getDefault()).run { format(this@getYearFormat,) }

/**
 * Keeps the local calendar day but rebuilds it at midnight UTC, e.g. 23:30 local on 5 March
 * becomes 5 March 00:00 UTC.
 */
val Date.utcShiftedDate: Date
    get() {
        val localCal = Calendar.getInstance().apply { time = this@utcShiftedDate }
        val year = localCal.get(Calendar.YEAR)
        val month = localCal.get(Calendar.MONTH)
        val day = localCal.get(Calendar.DAY_OF_MONTH)
        return Calendar.getInstance().apply {
            // clear() zeroes the time fields; without it the current time of day would remain.
            clear()
            timeZone = TimeZone.getTimeZone("UTC")
            set(year, month, day)
        }.time
    }
