/*
 * Pairs a destination identifier with the context it was reached from and an optional Bundle of
 * parameters, and as a data class compares, copies and prints by those three values.
 */
package com.garrezo.neufmois.app.presentation

import android.os.Bundle

/**
 * A navigation destination, the context it is reached from, and optional parameters.
 */
data class NavigationItem (
    val navId: NavigationItemIdentifier,
    val navigationContext: NavigationContext,
    val params: Bundle? = null
) {
    /**
     * None is the identifier given to menu entries that have no destination, such as spacers,
     * titles, waves and the logo.
     */
    enum class NavigationItemIdentifier {
        None,
        Application,
        FirstStart,
        CreateAccount,
        RegisterBabyInfo,
        RegisterOk,
        Connect,
        Today,
        MyPregnancy,
        MyBaby,
        BabyAndMe,
        MyExercises,
        MyExperiences,
        BabysArrival,
        BabyIsBorn,
        OurMidwives,
        OurExperts,
        MyFilm,
        MyAnnouncement,
        MyAccount,
        About,
        BackHome,
        Feeding,
        BabyTroubles,
        BackWork,
        MotherWelfare,
        BabyAwakening,
        FoodDiversification,
        MealTracking,
        PrivacyPolicy,
        CookiePolicy,
        Cgu,
        Website,
        SubscribeNewsletter,
        PrivacyCenter,
        QuestionEmail,

        // Experiences contents
        ExperienceFrequenceCardiaque,
        ExperienceOuie1,
        ExperienceRespiration,
        ExperienceEnMouvement1,
        ExperienceChant,
        ExperienceTaille1,
        ExperienceMessage1,
        ExperienceLuminotherapie,
        ExperienceMessage2,
        ExperienceEnMouvement2,
        ExperienceTaille2,
        ExperienceSensibilite,
        ExperienceOuie2,
        ExperienceBerceuse,
        ExperienceVue,

        Settings
    }

    /**
     * Records how navigation was triggered; for example, the tutorial screen passes Presentation
     * when its create-account button is pressed.
     */
    enum class NavigationContext {
        Unknown,
        Presentation,
        Login,
        Signup,
        Disconnect,
        ClubWelcome,
        NewsItem,
        DeepLink,
        LeftMenu,
    }
}
