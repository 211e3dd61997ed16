/*
 * Shows a grid of sixteen tappable experience images and forwards the chosen one to
 * ActivityIntermediaireExperience, tracking an analytics event for each launch. A tap maps the
 * view id to an experience id through getIdByPosition, while the grid slot comes from the view's
 * tag. Other screens can open this one with the companion startExperience, which passes an id
 * extra. onCreate then jumps straight to the intermediate screen, using getPositionById to find
 * the slot. The two when tables are inverses over slots 0 to 15 and must be changed together.
 */
package com.garrezo.neufmois.experience.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.garrezo.neufmois.R
import com.garrezo.neufmois.analytics.data.AnalyticsEvent
import com.garrezo.neufmois.app.presentation.CustomActionBar
import com.garrezo.neufmois.base.presentation.BaseAppCompatActivity

class ActivityExperiences : BaseAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_experiences)
        // -1 means that no experience was requested, since every valid id is 0 or greater.
        val expID = intent.getIntExtra(ExtraExperienceId, -1);
        // Skipping the launch when savedInstanceState is non-null stops a recreated activity, such
        // as after rotation, from opening the intermediate screen a second time. The grid stays
        // underneath, so pressing back lands on it.
        if (expID != -1 && savedInstanceState == null) {
            startExperience(expID)
        }
        val toolbar = findViewById<CustomActionBar>(R.id.experiences_toolbar)
        toolbar.setBackClickListener { finish() }

        intArrayOf(
            R.id.imageViewExperienceItem0, R.id.imageViewExperienceItem1,
            R.id.imageViewExperienceItem2, R.id.imageViewExperienceItem3,
            R.id.imageViewExperienceItem4, R.id.imageViewExperienceItem5,
            R.id.imageViewExperienceItem6, R.id.imageViewExperienceItem7,
            R.id.imageViewExperienceItem8, R.id.imageViewExperienceItem9,
            R.id.imageViewExperienceItem10, R.id.imageViewExperienceItem11,
            R.id.imageViewExperienceItem12, R.id.imageViewExperienceItem13,
            R.id.imageViewExperienceItem14, R.id.imageViewExperienceItem15
        ).forEach {
            // All sixteen views share one handler, which tells them apart by view id and tag.
            findViewById<View>(it).setOnClickListener(this::clickedExperienceButton)
        }

    }

    private fun clickedExperienceButton(v: View) {
        // The tag must hold the numeric grid slot. A missing or non-numeric tag makes parseInt
        // throw.
        val experience = Experience.fromId(getIdByPosition(v))
        // The id round-trips through Experience: item2 gives 14, then RESPIRATION, then 14 again.
        // The position comes from the tag, not from getPositionById.
        ActivityIntermediaireExperience.start(this, experience.getId(), Integer.parseInt(v.tag.toString()))
        AnalyticsEvent.Experience(experience).track()
    }

    private fun startExperience(experienceID: Int) {
        // FILM (16) has no slot, and any other id missing from the table also falls to slot 0. For
        // example, 16 gives position 0 while the id passed on stays 16.
        val position = this.getPositionById(experienceID)
        ActivityIntermediaireExperience.start(this, experienceID, position)
        // fromId throws NoSuchElementException for an id that no Experience returns, so such an
        // extra fails here after the intermediate screen has already been requested.
        AnalyticsEvent.Experience(Experience.fromId(experienceID)).track()
    }

    companion object {
        private val ExtraExperienceId = "ExtraExperienceId"

        /**
         * These values must match Experience.getId, which fromId uses to find the enum value.
         * MESSAGE_2 is 15, not 7, so the ids don't follow declaration order.
         */
        val EXPERIENCE_ID_SENSIBILITE = 0
        val EXPERIENCE_ID_VUE = 1
        val EXPERIENCE_ID_ANNONCE = 2
        val EXPERIENCE_ID_CHANT = 3
        val EXPERIENCE_ID_TAILLE_FOETUS_1 = 4
        val EXPERIENCE_ID_TAILLE_FOETUS_2 = 5
        val EXPERIENCE_ID_MESSAGE_1 = 6
        val EXPERIENCE_ID_MESSAGE_2 = 15
        val EXPERIENCE_ID_BERCEUSE = 7
        val EXPERIENCE_ID_LUMINOTHERAPIE = 8
        val EXPERIENCE_ID_FREQUENCE = 9
        val EXPERIENCE_ID_EN_MOUVEMENT_1 = 10
        val EXPERIENCE_ID_EN_MOUVEMENT_2 = 11
        val EXPERIENCE_ID_OUIE_1 = 12
        val EXPERIENCE_ID_OUIE_2 = 13
        val EXPERIENCE_ID_RESPIRATION = 14
        val EXPERIENCE_ID_FILM = 16

        /**
         * Entry point for other screens: it opens the grid, and onCreate then immediately opens
         * the intermediate screen for this id.
         */
        fun startExperience(context: Context, experienceId: Int) {
            val intent = Intent(context, ActivityExperiences::class.java)
            intent.putExtra(ExtraExperienceId, experienceId)
            context.startActivity(intent)
        }
    }

    /**
     * A view outside the sixteen grid ids falls back to FREQUENCE, id 9, which is slot 0's
     * experience.
     */
    private fun getIdByPosition(v: View): Int {
        return when (v.id) {
            R.id.imageViewExperienceItem0 -> EXPERIENCE_ID_FREQUENCE
            R.id.imageViewExperienceItem1 -> EXPERIENCE_ID_OUIE_1
            R.id.imageViewExperienceItem2 -> EXPERIENCE_ID_RESPIRATION
            R.id.imageViewExperienceItem3 -> EXPERIENCE_ID_EN_MOUVEMENT_1
            R.id.imageViewExperienceItem4 -> EXPERIENCE_ID_CHANT
            R.id.imageViewExperienceItem5 -> EXPERIENCE_ID_TAILLE_FOETUS_1
            R.id.imageViewExperienceItem6 -> EXPERIENCE_ID_MESSAGE_1
            R.id.imageViewExperienceItem7 -> EXPERIENCE_ID_LUMINOTHERAPIE
            R.id.imageViewExperienceItem8 -> EXPERIENCE_ID_MESSAGE_2
            R.id.imageViewExperienceItem9 -> EXPERIENCE_ID_EN_MOUVEMENT_2
            R.id.imageViewExperienceItem10 -> EXPERIENCE_ID_ANNONCE
            R.id.imageViewExperienceItem11 -> EXPERIENCE_ID_TAILLE_FOETUS_2
            R.id.imageViewExperienceItem12 -> EXPERIENCE_ID_SENSIBILITE
            R.id.imageViewExperienceItem13 -> EXPERIENCE_ID_OUIE_2
            R.id.imageViewExperienceItem14 -> EXPERIENCE_ID_BERCEUSE
            R.id.imageViewExperienceItem15 -> EXPERIENCE_ID_VUE
            else -> EXPERIENCE_ID_FREQUENCE
        }
    }


    private fun getPositionById(id: Int): Int {
        return when (id) {
            EXPERIENCE_ID_FREQUENCE -> 0
            EXPERIENCE_ID_OUIE_1 -> 1
            EXPERIENCE_ID_RESPIRATION -> 2
            EXPERIENCE_ID_EN_MOUVEMENT_1 -> 3
            EXPERIENCE_ID_CHANT -> 4
            EXPERIENCE_ID_TAILLE_FOETUS_1 -> 5
            EXPERIENCE_ID_MESSAGE_1 -> 6
            EXPERIENCE_ID_LUMINOTHERAPIE -> 7
            EXPERIENCE_ID_MESSAGE_2 -> 8
            EXPERIENCE_ID_EN_MOUVEMENT_2 -> 9
            EXPERIENCE_ID_ANNONCE -> 10
            EXPERIENCE_ID_TAILLE_FOETUS_2 -> 11
            EXPERIENCE_ID_SENSIBILITE -> 12
            EXPERIENCE_ID_OUIE_2 -> 13
            EXPERIENCE_ID_BERCEUSE -> 14
            EXPERIENCE_ID_VUE -> 15
            else -> 0
        }
    }
}
