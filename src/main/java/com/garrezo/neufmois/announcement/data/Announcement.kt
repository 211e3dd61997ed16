/*
 * Holds the data for a birth announcement. Every field is optional and the background defaults to
 * green, and a few fields can be refilled from a user account.
 */
package com.garrezo.neufmois.announcement.data

import android.graphics.Bitmap
import com.garrezo.neufmois.account.data.User
import java.util.Date

data class Announcement(
    var motherFirstName: String? = null,
    val fatherFirstName: String? = null,
    var babyName: String? = null,
    var babyDateOfBirth: Date? = null,
    val babyTimeOfBirth: Date? = null,
    val size: String? = null,
    val weight: String? = null,
    val message: String? = null,
    val photo: Bitmap? = null,
    var backgroundTheme: BackgroundTheme = BackgroundTheme.GREEN
) {

    enum class BackgroundTheme {
        GREEN,
        ORANGE,
        PURPLE,
        BLUE
    }

    /**
     * Overwrites only the three var fields from the user, including with nulls, and leaves the
     * rest as they were.
     */
    fun synchronizeWithUser(user: User) {
        motherFirstName = user.firstName
        babyName = user.babyName
        babyDateOfBirth = user.babyDateOfBirth
    }
}
