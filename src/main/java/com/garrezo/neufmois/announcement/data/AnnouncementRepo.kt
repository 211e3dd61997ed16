/*
 * Keeps one announcement in memory and creates it on the first read.
 */
package com.garrezo.neufmois.announcement.data

class AnnouncementRepo {
    var announcement: Announcement? = null
        get() {
            if (field == null) {
                field = Announcement()
            }
            return field
        }
}
