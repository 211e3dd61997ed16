/*
 * Bounds for date selection: the earliest comes from NewsRepository, and the latest is 256 days
 * after the receiver, which gets mutated.
 */
package com.garrezo.neufmois.app.util

import com.garrezo.neufmois.news.data.NewsRepository

import java.util.Calendar
import java.util.Date

fun Calendar.minimumSelectableDate(): Date = NewsRepository.minimumAllowableDateOfBirth()

fun Calendar.maximumSelectableDate(): Date {
    add(Calendar.DATE, 256)
    return time
}
