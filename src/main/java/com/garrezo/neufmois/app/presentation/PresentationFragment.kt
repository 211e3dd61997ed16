/*
 * Shows a tutorial as a pager of images with tab indicators. Its button opens the welcome activity
 * at the first-start step. A page listener keeps the selected position, which the button reads so
 * that an analytics event is recorded only when the user presses it on the last page.
 */
package com.garrezo.neufmois.app.presentation

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.garrezo.neufmois.R
import com.garrezo.neufmois.analytics.data.AnalyticsEvent
import com.garrezo.neufmois.base.presentation.BaseFragment
import com.garrezo.neufmois.navigation.presentation.ActivityWelcome
import kotlinx.android.synthetic.main.fragment_presentation.*
import timber.log.Timber

class PresentationFragment : BaseFragment() {


    override val layoutReference: Int?
        get() = R.layout.fragment_presentation

    /**
     * Starts at 0, matching the pager's first page, and changes only through onPageSelected.
     */
    private var currentPagePosition = 0
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            Timber.e("page is now: $position")
             currentPagePosition = position
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing true lets the tab layout rebuild its tabs whenever the pager's adapter changes.
        fragmentPresentationTabLayout.setupWithViewPager(fragmentPresentationImageViewPager, true)
        fragmentPresentationImageViewPager.addOnPageChangeListener(pageChangeListener)
        fragmentPresentationImageViewPager.setAdapter(
            TutorialImageContainerAdapter(childFragmentManager)
        )
        fragmentPresentationImageViewPager.adapter?.notifyDataSetChanged()
        fragmentPresentationCreateAccountButton.setOnClickListener {
            // With no adapter lastIndex is -1, which never matches, so no event is tracked; with
            // four pages it is 3.
            val lastIndex = (fragmentPresentationImageViewPager.adapter?.count ?: 0) - 1
            if (currentPagePosition == lastIndex) {
                AnalyticsEvent.AccessAppFinal.track()
            }
            ActivityWelcome.navigateTo(
                requireActivity(),
                NavigationItem.NavigationItemIdentifier.FirstStart,
                NavigationItem.NavigationContext.Presentation
            )
        }
    }
}
