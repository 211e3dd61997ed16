/*
 * Names each experience and maps it to the numeric id used in intents and in the
 * ActivityExperiences constants. The ids don't follow declaration order; for example, MESSAGE_2 is
 * 15.
 */
package com.garrezo.neufmois.experience.presentation

enum class Experience {
    SENSIBILITE,
    VUE,
    ANNONCE,
    CHANT,
    TAILLE_FOETUS_1,
    TAILLE_FOETUS_2,
    MESSAGE_1,
    MESSAGE_2,
    BERCEUSE,
    LUMINOTHERAPIE,
    FREQUENCE,
    EN_MOUVEMENT_1,
    EN_MOUVEMENT_2,
    OUIE_1,
    OUIE_2,
    RESPIRATION,
    FILM;

    fun getId(): Int =
        when (this) {
            SENSIBILITE -> 0
            VUE -> 1
            ANNONCE -> 2
            CHANT -> 3
            TAILLE_FOETUS_1 -> 4
            TAILLE_FOETUS_2 -> 5
            MESSAGE_1 -> 6
            MESSAGE_2 -> 15
            BERCEUSE -> 7
            LUMINOTHERAPIE -> 8
            FREQUENCE -> 9
            EN_MOUVEMENT_1 -> 10
            EN_MOUVEMENT_2 -> 11
            OUIE_1 -> 12
            OUIE_2 -> 13
            RESPIRATION -> 14
            FILM -> 16
        }

    companion object {
        fun fromId(id: Int) : Experience {
            // A linear scan over all seventeen values. first throws NoSuchElementException when no
            // value has this id, for example 17.
            return values().first { it.getId() == id }
        }
    }
}
