/*
 * Builds the navigation action from the month list to the detail screen and carries the chosen
 * month as an Int argument. Only the companion factory can create it, and the "monthSelected" key
 * must match the destination's argument name.
 */
package com.garrezo.neufmois.feedingtracker.presentation.feedingtrackerhome

import android.os.Bundle
import androidx.navigation.NavDirections
import com.garrezo.neufmois.R

class FeedingTrackerSelectionFragmentDirections private constructor() {
  private data class GoToFeedingTrackerDetail(val monthSelected: Int) : NavDirections {
    override fun getActionId(): Int = R.id.goToFeedingTrackerDetail

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("monthSelected", this.monthSelected)
      return result
    }
  }

  companion object {
    fun goToFeedingTrackerDetail(monthSelected: Int): NavDirections = GoToFeedingTrackerDetail(monthSelected)
  }
}
