/*
 * Holds the single navigation argument, the selected month, and converts it to and from a Bundle
 * under the key "monthSelected".
 */
package com.garrezo.neufmois.feedingtracker.presentation.feedingtrackerhome

import android.os.Bundle
import androidx.navigation.NavArgs

data class FeedingTrackerDetailFragmentArgs(
  val monthSelected: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("monthSelected", this.monthSelected)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FeedingTrackerDetailFragmentArgs {
      bundle.classLoader = FeedingTrackerDetailFragmentArgs::class.java.classLoader
      val __monthSelected : Int
      // A missing key throws rather than letting getInt fall back to 0, which would pass as
      // January.
      if (bundle.containsKey("monthSelected")) {
        __monthSelected = bundle.getInt("monthSelected")
      } else {
        throw IllegalArgumentException("Required argument \"monthSelected\" is missing and does not have an android:defaultValue")
      }
      return FeedingTrackerDetailFragmentArgs(__monthSelected)
    }
  }
}
