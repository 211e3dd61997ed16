package com.garrezo.neufmois.base.util

import java.text.SimpleDateFormat
import java.util.Date

interface DateUtils {
    companion object {
        /**
         * Curried by date, then pattern; a new SimpleDateFormat per call means none is shared
         * across threads.
         */
        val dateFormatGenerator: (Date) -> (String) -> String = { date ->
            {
                pattern ->
                SimpleDateFormat().apply {
                    applyPattern(pattern)
                }.format(date)
            }
        }
    }
}
