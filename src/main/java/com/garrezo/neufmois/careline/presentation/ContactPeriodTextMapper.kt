/*
 * Maps each ContactPeriod value to a fixed French time-range label. Because it implements the
 * function type, an instance can be passed anywhere a (ContactPeriod) -> String is expected.
 */
package com.garrezo.neufmois.careline.presentation

import com.garrezo.neufmois.careline.data.ContactPeriod

class ContactPeriodTextMapper : (ContactPeriod) -> String {
    /**
     * There is no else branch, so adding a ContactPeriod value stops this from compiling until
     * that value gets a label.
     */
    override fun invoke(contactPeriod: ContactPeriod): String = when (contactPeriod) {
        ContactPeriod.EarlyMorning -> EARLY_MORNING
        ContactPeriod.Morning -> MORNING
        ContactPeriod.Noon -> NOON
        ContactPeriod.EarlyAfternoon -> EARLY_AFTERNOON
        ContactPeriod.LateAfternoon -> LATE_AFTERNOON
        ContactPeriod.Evening -> EVENING
        ContactPeriod.Night -> NIGHT
    }

    private companion object {
        const val EARLY_MORNING = "Avant 8h"
        const val MORNING = "De 8h à 11h"
        const val NOON = "De 11h à 14h"
        const val EARLY_AFTERNOON = "De 14h à 17h"
        const val LATE_AFTERNOON = "De 17h à 20h"
        const val EVENING = "De 20h à 23h"
        const val NIGHT = "Après 23h"
    }
}
