/*
 * Turns an experience position into the fragment to show and two flags. Every derived value is
 * lazy and computed on its first read, so currentPosition must be set before any of them is
 * accessed. Later changes to currentPosition do not update them.
 */
package com.garrezo.neufmois.experience.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.garrezo.neufmois.announcement.presentation.FragmentMonAnnonce
import com.garrezo.neufmois.app.util.PhotoTaker

class ActivityDetailExperienceViewModel: ViewModel() {

    /**
     * Kept in the ViewModel so the same instance survives activity recreation between launching a
     * picker and receiving its result.
     */
    var photoTaker: PhotoTaker? = PhotoTaker()
    var currentPosition: Int = 0

    val isAudio8Month: Boolean by lazy {
        currentPosition == 13
    }

    val isFirstVoiceMessage: Boolean by lazy {
        currentPosition == 6
    }

    /**
     * Positions 8 and 6 share FragmentExperience6, and positions 13 and 1 share
     * FragmentExperience1. Position 10 uses FragmentMonAnnonce. Any unlisted value, such as -1 or
     * 16, falls back to FragmentExperience0.
     */
    val fragment: Fragment by lazy {
        when (currentPosition) {
            0 -> FragmentExperience0()
            1 -> FragmentExperience1()
            2 -> FragmentExperience2()
            3 -> FragmentExperience3()
            4 -> FragmentExperience4()
            5 -> FragmentExperience5()
            6 -> FragmentExperience6()
            7 -> FragmentExperience7()
            8 -> FragmentExperience6()
            9 -> FragmentExperience9()
            10 -> FragmentMonAnnonce()
            11 -> FragmentExperience11()
            12 -> FragmentExperience12()
            13 -> FragmentExperience1()
            14 -> FragmentExperience14()
            15 -> FragmentExperience15()
            else -> FragmentExperience0()
        }
    }
}
