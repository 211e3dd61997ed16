/*
 * Opens all sixteen tiles of the experiences grid in slot order and checks each intro screen's
 * title. It also checks tile 12's artwork and that its button opens FragmentExperience12. A second
 * test checks that slot 10 holds the birth announcement with its view created. Every screen is
 * reached through the startMain, tapMenu, next and openExperience helpers.
 */
package com.garrezo.neufmois.experience

import android.widget.ImageView
import android.widget.TextView
import com.garrezo.neufmois.AppRule
import com.garrezo.neufmois.R
import com.garrezo.neufmois.announcement.presentation.FragmentMonAnnonce
import com.garrezo.neufmois.app.presentation.NavigationItem.NavigationItemIdentifier
import com.garrezo.neufmois.experience.presentation.ActivityDetailExperience
import com.garrezo.neufmois.experience.presentation.ActivityIntermediaireExperience
import com.garrezo.neufmois.experience.presentation.FragmentExperience12
import com.urbanairship.UAirship
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExperienceGridTest {
    @get:Rule val app = AppRule()

    @Test
    fun aTileOpensItsIntroWhoseButtonOpensThatExperience() {
        app.signUp(dueDate = inThreeMonths())
        val main = startMain()
        main.tapMenu(NavigationItemIdentifier.MyExperiences)
        val grid = next(main)
        // Each click is followed by next(grid), which consumes the intent just started, so intros
        // keeps slot order. A tile name with no id resolves to 0, and the click then fails the
        // test.
        val intros = (0..15).map { slot ->
            grid.findViewById<ImageView>(grid.resources.getIdentifier("imageViewExperienceItem$slot", "id", grid.packageName)).performClick()
            next(grid) as ActivityIntermediaireExperience
        }
        // Opening the sixteen tiles leaves an ex_sensi attribute on the UAirship channel.
        assertTrue("ex_sensi" in UAirship.shared().channel.attributes)
        // each slot's intro is its own experience's news, as the grid maps slots to ids
        assertEquals(listOf("Écouter son cœur", "Ce que bébé entend", "Respirer avec bébé", "Bébé bouge", "Chanter pour bébé",
            "Bébé grandit", "Un message pour bébé", "Un moment de lumière", "Un message pour plus tard", "Bébé fait des galipettes",
            "Annoncer sa naissance", "La taille de bébé", "Bébé ressent vos caresses", "Ce que bébé entend au 8e mois",
            "Une berceuse pour bébé", "Ce que voit bébé"), intros.map { it.findViewById<TextView>(R.id.textViewIntermediaireTitle).text.toString() })

        // The index is the slot number, since intros follows slots 0 to 15.
        val intro = intros[12]
        assertEquals(R.drawable.exp12_btn, shadowOf(intro.findViewById<ImageView>(R.id.imageViewIntermediaire).drawable).createdFromResId)
        intro.findViewById<TextView>(R.id.buttonIntermediaire).performClick()
        val detail = next(intro) as ActivityDetailExperience
        // The detail screen's container must hold the slot's own experience class.
        assertTrue(detail.supportFragmentManager.findFragmentById(R.id.frameFragmentContainer) is FragmentExperience12)
    }

    @Test
    fun slotTenHoldsTheBirthAnnouncement() {
        app.signUp(dueDate = inThreeMonths())
        val announcement = openExperience(10).experience
        // The view check shows the announcement fragment was created, not only added.
        assertTrue(announcement is FragmentMonAnnonce && announcement.view != null)
    }
}
