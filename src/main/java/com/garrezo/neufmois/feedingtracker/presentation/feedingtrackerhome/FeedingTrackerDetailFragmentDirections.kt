/*
 * Builds the navigation actions from the detail screen to the bottle and breastfeeding edit
 * screens. The constructor is private, so the two companion factories are the only entry points.
 * Each factory returns a private data class whose action id picks the destination and whose
 * getArguments packs the session action and an optional session into a Bundle. Each value is
 * stored as Parcelable if its class implements that interface, otherwise as Serializable.
 */
package com.garrezo.neufmois.feedingtracker.presentation.feedingtrackerhome

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garrezo.neufmois.R
import com.garrezo.neufmois.feedingtracker.data.BottleSession
import com.garrezo.neufmois.feedingtracker.data.BreastSession
import com.garrezo.neufmois.feedingtracker.data.SessionAction
import java.io.Serializable

class FeedingTrackerDetailFragmentDirections private constructor() {
  private data class GoToAddBottle(
    val sessionAction: SessionAction,
    val bottleSession: BottleSession? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.goToAddBottle

        @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The test is on the class, not the value, so the branch is fixed per type. A Kotlin enum
        // that is not Parcelable takes the Serializable branch.
        if (Parcelable::class.java.isAssignableFrom(SessionAction::class.java)) {
          result.putParcelable("sessionAction", this.sessionAction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SessionAction::class.java)) {
          result.putSerializable("sessionAction", this.sessionAction as Serializable)
        } else {
          // A SessionAction class of neither kind fails only when navigation builds the arguments,
          // not at compile time.
          throw UnsupportedOperationException(SessionAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike sessionAction, a session type of neither kind is silently left out. A null
        // session is still written, as a null value under "bottleSession".
        if (Parcelable::class.java.isAssignableFrom(BottleSession::class.java)) {
          result.putParcelable("bottleSession", this.bottleSession as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BottleSession::class.java)) {
          result.putSerializable("bottleSession", this.bottleSession as Serializable?)
        }
        return result
      }
  }

  private data class GoToAddBreastFeeding(
    val sessionAction: SessionAction,
    val breastSession: BreastSession? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.goToAddBreastFeeding

      @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Same packing as GoToAddBottle, with the session stored under "breastSession".
        if (Parcelable::class.java.isAssignableFrom(SessionAction::class.java)) {
          result.putParcelable("sessionAction", this.sessionAction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SessionAction::class.java)) {
          result.putSerializable("sessionAction", this.sessionAction as Serializable)
        } else {
          throw UnsupportedOperationException(SessionAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(BreastSession::class.java)) {
          result.putParcelable("breastSession", this.breastSession as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BreastSession::class.java)) {
          result.putSerializable("breastSession", this.breastSession as Serializable?)
        }
        return result
      }
  }

  companion object {
    /**
     * Both sessions default to null, so callers may pass only the action.
     */
    fun goToAddBottle(sessionAction: SessionAction, bottleSession: BottleSession? = null):
        NavDirections = GoToAddBottle(sessionAction, bottleSession)

    fun goToAddBreastFeeding(sessionAction: SessionAction, breastSession: BreastSession? =
        null): NavDirections = GoToAddBreastFeeding(sessionAction, breastSession)
  }
}
