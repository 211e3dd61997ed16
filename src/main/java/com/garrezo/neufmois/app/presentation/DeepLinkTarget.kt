package com.garrezo.neufmois.app.presentation

import android.net.Uri

/**
 * Deep link targets, identified by the authority part of the URI.
 *
 * i.e. neufmois://p13/sheesh?query=ahah
 */
enum class DeepLinkTarget(val id: String) {
    /**
     * Ids must stay unique: lookup returns the first constant whose id equals the authority.
     */
    NewsToday("p1"),
    NewsMyPregnancy("p2"),
    NewsMyBaby("p3"),
    NewsBabyAndMe("p4"),
    MyExercises("p5"),
    MyExperiences("p6"),
    MyFilm("p7"),
    MyAccount("p8"),
    OurExperts("p9"),
    QuestionEmail("p10"),
    ExperienceFrequenceCardiaque("p11"),
    ExperienceOuie1("p12"),
    ExperienceRespiration("p13"),
    ExperienceEnMouvement1("p14"),
    ExperienceChant("p15"),
    ExperienceTaille1("p16"),
    ExperienceMessage1("p17"),
    ExperienceLuminotherapie("p18"),
    ExperienceMessage2("p19"),
    ExperienceEnMouvement2("p20"),
    MyAnnouncement("p21"),
    ExperienceTaille2("p22"),
    ExperienceSensibilite("p23"),
    ExperienceOuie2("p24"),
    ExperienceBerceuse("p25"),
    ExperienceVue("p26"),
    Settings("settings");


    companion object {
        /**
         * Get a target based on the [uri] authority, or null when none matches.
         */
        fun extractFromUri(uri: Uri): DeepLinkTarget? {
            return values().find { it.id == uri.authority }
        }
    }
}
