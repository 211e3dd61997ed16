/*
 * Supplies a pager with five tutorial pages in a fixed order, one fragment for each
 * TutorialImageType.
 */
package com.garrezo.neufmois.app.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Only the current page is resumed, and each page loads its image in onResume, so each image is
 * set when its page becomes current.
 */
class TutorialImageContainerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * These instances are built once, with the adapter, and getItem returns the same ones by
     * index.
     */
    private val fragmentList = listOf(
        TutorialImageFragment.createFragment(TutorialImageType.Tutorial1),
        TutorialImageFragment.createFragment(TutorialImageType.Tutorial2),
        TutorialImageFragment.createFragment(TutorialImageType.Tutorial3),
        TutorialImageFragment.createFragment(TutorialImageType.Tutorial4),
        TutorialImageFragment.createFragment(TutorialImageType.Tutorial5)
    )

    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun getCount() = fragmentList.size
}
