/*
 * Pages through experience 11's week-by-week size pager with its arrow buttons. The test checks
 * the current item, which arrows are shown at each end, and the title of the page whose
 * pager_position argument is 18.
 */
package com.garrezo.neufmois.experience

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.garrezo.neufmois.AppRule
import com.garrezo.neufmois.R
import com.garrezo.neufmois.experience.presentation.FragmentDetailExperience11
import com.garrezo.neufmois.experience.presentation.FragmentExperience11
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExperienceSizeTest {
    @get:Rule val app = AppRule()

    @Test
    fun theArrowsPageThroughTheFetusSizeWeekByWeek() {
        app.signUp(dueDate = inThreeMonths())
        val detail = openExperience(11)
        val pager = detail.findViewById<ViewPager>(R.id.viewPagerExperience11)
        val left = detail.findViewById<View>(R.id.imageViewExperience11ArrowLeft)
        val right = detail.findViewById<View>(R.id.imageViewExperience11ArrowRight)
        // One right tap moves to item 1 and brings the left arrow into view.
        right.performClick()
        assertEquals(1, pager.currentItem)
        assertEquals(View.VISIBLE, left.visibility)
        // The page is looked up among FragmentExperience11's child fragments by its pager_position
        // argument. single() fails if that page was not created, or was created twice.
        val page = detail.supportFragmentManager.fragments.filterIsInstance<FragmentExperience11>().single()
            .childFragmentManager.fragments.filterIsInstance<FragmentDetailExperience11>()
            .single { it.arguments!!.getInt("pager_position") == 18 }
        assertEquals(detail.getString(R.string.experience_size2_week18),
            page.requireView().findViewById<TextView>(R.id.fragmentDetailExperience11Title).text.toString())
        // After twelve right taps in all, the right arrow is gone.
        repeat(11) { right.performClick() }
        assertEquals(View.GONE, right.visibility)
        // One step back brings the right arrow back.
        left.performClick()
        assertEquals(View.VISIBLE, right.visibility)
    }
}
