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
        grid.findViewById<ImageView>(R.id.imageViewExperienceItem12).performClick()
        assertTrue("ex_sensi" in UAirship.shared().channel.attributes)

        val intro = next(grid) as ActivityIntermediaireExperience
        assertEquals("Écouter son cœur", intro.findViewById<TextView>(R.id.textViewIntermediaireTitle).text.toString())
        assertEquals(R.drawable.exp12_btn, shadowOf(intro.findViewById<ImageView>(R.id.imageViewIntermediaire).drawable).createdFromResId)
        intro.findViewById<TextView>(R.id.buttonIntermediaire).performClick()
        val detail = next(intro) as ActivityDetailExperience
        assertTrue(detail.supportFragmentManager.findFragmentById(R.id.frameFragmentContainer) is FragmentExperience12)
    }

    @Test
    fun slotTenHoldsTheBirthAnnouncement() {
        app.signUp(dueDate = inThreeMonths())
        val announcement = openExperience(10).experience
        assertTrue(announcement is FragmentMonAnnonce && announcement.view != null)
    }
}
