/*
 * Pushes user-profile and activity data to the Airship channel as attributes, one analytics event
 * at a time. Each track call opens a fresh attribute editor on the shared Airship channel. It
 * picks the attributes to set from the event's concrete type and commits them all together with a
 * single apply at the end. A missing user field is not skipped: it is written as an empty string,
 * the current date or the Surprise gender, so the attribute is overwritten each time. An event
 * type with no branch still opens and applies an editor that holds no changes.
 */
package com.garrezo.neufmois.analytics.data

import com.garrezo.neufmois.account.data.User
import com.garrezo.neufmois.app.data.OptinType
import com.garrezo.neufmois.app.util.utcShiftedDate
import com.garrezo.neufmois.experience.presentation.Experience
import com.urbanairship.UAirship
import java.util.Date

class AirshipTracker : AnalyticsProvider {
    override fun track(event: AnalyticsEvent) {
        // The editor collects every setAttribute call below, and nothing reaches the channel until
        // apply runs at the end of this method.
        val pushChannelAttributesEditor = UAirship.shared().channel.editAttributes()

        when (event) {
            is AnalyticsEvent.OptinPush -> {
                // The opt-in flag is stored as the text "true" or "false", and the same string
                // drives both the notification and the in-app attribute, so the two can never
                // differ.
                val optinString = if (event.optin) "true" else "false"
                pushChannelAttributesEditor.setAttribute(
                    "enabled_notifs",
                    optinString
                )
                pushChannelAttributesEditor.setAttribute("enabled_inapps", optinString)
            }

            is AnalyticsEvent.RegisterPregnant -> {
                // Registration stamps last_order with the current time, and id_inscrit becomes an
                // empty string when the profile has no id.
                pushChannelAttributesEditor.setAttribute("last_order", Date().utcShiftedDate)
                pushChannelAttributesEditor.setAttribute("id_inscrit", event.user.profileId ?: "")
                // With no baby date of birth, today's date is written as date_acc_prev, so the
                // attribute is always filled.
                pushChannelAttributesEditor.setAttribute(
                    "date_acc_prev",
                    event.user.babyDateOfBirth?.utcShiftedDate ?: Date().utcShiftedDate
                )
                pushChannelAttributesEditor.setAttribute("prenom_be", event.user.babyName ?: "")
                pushChannelAttributesEditor.setAttribute("prenom_ma", event.user.firstName ?: "")
                // A null gender is sent as the Surprise gender's string rather than left unset.
                pushChannelAttributesEditor.setAttribute(
                    "sexe_be",
                    event.user.babyGender?.stringRepresentation
                        ?: User.Gender.Surprise.stringRepresentation
                )
            }

            is AnalyticsEvent.RegisterChild -> {
                // Child registration writes the same stamp, id and date as pregnancy registration,
                // but it writes no baby name or gender.
                pushChannelAttributesEditor.setAttribute("last_order", Date().utcShiftedDate)
                pushChannelAttributesEditor.setAttribute("id_inscrit", event.user.profileId ?: "")
                pushChannelAttributesEditor.setAttribute(
                    "date_acc_prev",
                    event.user.babyDateOfBirth?.utcShiftedDate ?: Date().utcShiftedDate
                )
                pushChannelAttributesEditor.setAttribute("prenom_ma", event.user.firstName ?: "")
            }

            is AnalyticsEvent.UpdateAccount -> {
                // Account updates leave last_order and id_inscrit untouched and refresh only the
                // profile fields.
                pushChannelAttributesEditor.setAttribute(
                    "date_acc_prev",
                    event.user.babyDateOfBirth?.utcShiftedDate ?: Date().utcShiftedDate
                )
                pushChannelAttributesEditor.setAttribute("prenom_be", event.user.babyName ?: "")
                pushChannelAttributesEditor.setAttribute("prenom_ma", event.user.firstName ?: "")
                pushChannelAttributesEditor.setAttribute(
                    "sexe_be",
                    event.user.babyGender?.stringRepresentation
                        ?: User.Gender.Surprise.stringRepresentation
                )
                // Email opt-in is sent as its integer code, and a null value becomes
                // OptinType.Unknown's code.
                pushChannelAttributesEditor.setAttribute(
                    "optin_email",
                    event.user.optInMail?.intVal
                        ?: OptinType.Unknown.intVal
                )
            }

            is AnalyticsEvent.Experience -> {
                // Each listed experience records today's date under its own attribute, so the
                // value shows the latest time that experience was reached. Any other experience
                // writes nothing.
                when (event.experience) {
                    Experience.FREQUENCE ->
                        pushChannelAttributesEditor.setAttribute(
                            "ex_rythme",
                            Date().utcShiftedDate
                        )
                    Experience.TAILLE_FOETUS_1 ->
                        pushChannelAttributesEditor.setAttribute(
                            "ex_taille1",
                            Date().utcShiftedDate
                        )
                    Experience.EN_MOUVEMENT_1 ->
                        pushChannelAttributesEditor.setAttribute("ex_mouv1", Date().utcShiftedDate)
                    Experience.OUIE_1 ->
                        pushChannelAttributesEditor.setAttribute("ex_ouie1", Date().utcShiftedDate)
                    Experience.CHANT -> pushChannelAttributesEditor.setAttribute("ex_champ", Date().utcShiftedDate)
                    Experience.RESPIRATION ->
                        pushChannelAttributesEditor.setAttribute("ex_resp", Date().utcShiftedDate)
                    Experience.MESSAGE_1 ->
                        pushChannelAttributesEditor.setAttribute("ex_mess1", Date().utcShiftedDate)
                    Experience.LUMINOTHERAPIE ->
                        pushChannelAttributesEditor.setAttribute("ex_lumi", Date().utcShiftedDate)
                    Experience.SENSIBILITE ->
                        pushChannelAttributesEditor.setAttribute("ex_sensi", Date().utcShiftedDate)
                    Experience.EN_MOUVEMENT_2 ->
                        pushChannelAttributesEditor.setAttribute("ex_mouv2", Date().utcShiftedDate)
                    Experience.OUIE_2 ->
                        pushChannelAttributesEditor.setAttribute("ex_ouie2", Date().utcShiftedDate)
                    Experience.TAILLE_FOETUS_2 ->
                        pushChannelAttributesEditor.setAttribute(
                            "ex_taille2",
                            Date().utcShiftedDate
                        )
                    Experience.MESSAGE_2 ->
                        pushChannelAttributesEditor.setAttribute("ex_mess2", Date().utcShiftedDate)
                    Experience.BERCEUSE -> pushChannelAttributesEditor.setAttribute("ex_berc", Date().utcShiftedDate)
                    Experience.ANNONCE ->
                        pushChannelAttributesEditor.setAttribute("ex_annon", Date().utcShiftedDate)
                    Experience.VUE -> pushChannelAttributesEditor.setAttribute("ex_vue", Date().utcShiftedDate)
                    else -> {}
                }
            }

            is AnalyticsEvent.FilmTakePicture ->
                pushChannelAttributesEditor.setAttribute("date_photo", Date().utcShiftedDate)

            is AnalyticsEvent.FeedingTracker ->
                pushChannelAttributesEditor.setAttribute("date_last_use_repas", Date().utcShiftedDate)

            is AnalyticsEvent.OpenCarelineContact -> {
                // Phone contacts stamp date_contact_tel, and all other contacts stamp
                // date_contact_mail.
                if (event.isPhone) {
                    pushChannelAttributesEditor.setAttribute("date_contact_tel", Date().utcShiftedDate)
                } else if (!event.isPhone) {
                    pushChannelAttributesEditor.setAttribute("date_contact_mail", Date().utcShiftedDate)
                }
            }
            else -> {}
        }
        // Commits every attribute set above in one batch; without this call none of them would be
        // saved.
        pushChannelAttributesEditor.apply()
    }
}
