/*
 * Supplies the extra parameters attached to analytics events. The default toBundle checks which of
 * the nested data classes it is called on and builds a one- or two-key Bundle from its fields. Any
 * other implementer that does not override it gets an empty Bundle.
 */
package com.garrezo.neufmois.analytics.data

import android.os.Bundle

import androidx.core.os.bundleOf

import com.garrezo.neufmois.news.data.News
import com.google.gson.annotations.SerializedName

import java.util.Date

import org.joda.time.Days
import org.joda.time.LocalDate

interface FirebaseAnalyticsParams {
    /**
     * A bundle of parameters, used to enrich the analytics data sent to Firebase.
     */
    fun toBundle(): Bundle {
        // Category names come from the SerializedName annotation value on the matching
        // News.Category constant, found by reflection, so every constant needs that annotation.
        return when (this) {
            is Uri -> bundleOf(
                "uri" to this.uri,
            )

            is Category -> bundleOf(
                "category" to this.category.declaringClass.getField(this.category.name).getAnnotation(
                    SerializedName::class.java
                ).value,
            )

            is CategoryArticle -> bundleOf(
                "category" to this.category.declaringClass.getField(this.category.name)
                    .getAnnotation(SerializedName::class.java).value,
                "article" to this.article.title,
            )

            is Experience -> bundleOf(
                "experience" to this.experience.getId(),
            )

            is BirthdayCountdown -> {
                val date = LocalDate(this.date)
                // Counts whole days from today to the given date, both taken in the default time
                // zone; a positive count means the date is still ahead.
                val distanceInDays = Days.daysBetween(LocalDate(), date).days

                // A date five days ahead gives "J-5"; today gives "J+0", and a date three days
                // past gives "J+3".
                bundleOf(
                    "distance" to (if (distanceInDays > 0) {
                        "J-${Math.abs(distanceInDays)}"
                    } else {
                        "J+${Math.abs(distanceInDays)}"
                    })
                )
            }

            else -> bundleOf()
        }
    }

    data class Uri(
        val uri: String,
    ) : FirebaseAnalyticsParams

    data class Category(
        val category: News.Category,
    ) : FirebaseAnalyticsParams

    data class CategoryArticle(
        val category: News.Category,
        val article: News,
    ) : FirebaseAnalyticsParams

    data class Experience(
        val experience: com.garrezo.neufmois.experience.presentation.Experience,
    ) : FirebaseAnalyticsParams

    data class BirthdayCountdown(
        val date: Date,
    ) : FirebaseAnalyticsParams
}
