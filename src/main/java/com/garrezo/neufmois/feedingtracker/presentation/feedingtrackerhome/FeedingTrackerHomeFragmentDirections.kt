/*
 * Builds NavDirections for each navigation action leaving the feeding tracker home screen, pairing
 * an action id with a Bundle of its arguments. Callers use only the companion functions: actions
 * without arguments become ActionOnlyNavDirections, and the rest are private data classes that
 * write their fields into the Bundle under fixed keys when getArguments is called.
 */
package com.garrezo.neufmois.feedingtracker.presentation.feedingtrackerhome

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.garrezo.neufmois.R
import com.garrezo.neufmois.feedingtracker.data.BottleSession
import com.garrezo.neufmois.feedingtracker.data.BreastSession
import com.garrezo.neufmois.feedingtracker.data.SessionAction

import java.io.Serializable

/**
 * The private constructor leaves the companion object as the only way in.
 */
class FeedingTrackerHomeFragmentDirections private constructor() {
  private data class GoToAddBottle(
    public val sessionAction: SessionAction,
    public val bottleSession: BottleSession? = null,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.goToAddBottle

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is tried before Serializable; an enum SessionAction lands in putSerializable
      // because every Java enum is Serializable, and a type that is neither makes getArguments
      // throw.
      if (Parcelable::class.java.isAssignableFrom(SessionAction::class.java)) {
        result.putParcelable("sessionAction", this.sessionAction as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SessionAction::class.java)) {
        result.putSerializable("sessionAction", this.sessionAction as Serializable)
      } else {
        throw UnsupportedOperationException(SessionAction::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A null bottleSession is stored as a null value under the key; if BottleSession is neither
      // Parcelable nor Serializable, the key is left out instead of throwing.
      if (Parcelable::class.java.isAssignableFrom(BottleSession::class.java)) {
        result.putParcelable("bottleSession", this.bottleSession as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(BottleSession::class.java)) {
        result.putSerializable("bottleSession", this.bottleSession as Serializable?)
      }
      return result
    }
  }

  private data class GoToFeedingTrackerDetail(
    public val monthSelected: Int,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.goToFeedingTrackerDetail

    public override fun getArguments(): Bundle {
      val result = Bundle()
      // An Int needs no type check, so monthSelected is written directly.
      result.putInt("monthSelected", this.monthSelected)
      return result
    }
  }

  private data class GoToAddBreastFeeding(
    public val sessionAction: SessionAction,
    public val breastSession: BreastSession? = null,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.goToAddBreastFeeding

    public override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(SessionAction::class.java)) {
        result.putParcelable("sessionAction", this.sessionAction as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SessionAction::class.java)) {
        result.putSerializable("sessionAction", this.sessionAction as Serializable)
      } else {
        throw UnsupportedOperationException(SessionAction::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Same rule as for bottleSession: null is stored as is, and an unsupported type drops the
      // key without an error.
      if (Parcelable::class.java.isAssignableFrom(BreastSession::class.java)) {
        result.putParcelable("breastSession", this.breastSession as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(BreastSession::class.java)) {
        result.putSerializable("breastSession", this.breastSession as Serializable?)
      }
      return result
    }
  }

  public companion object {
    /**
     * Carries only the action id; ActionOnlyNavDirections yields an empty arguments Bundle.
     */
    public fun goToRecordBreastFeeding(): NavDirections =
        ActionOnlyNavDirections(R.id.goToRecordBreastFeeding)

    public fun goToFeedingTrackerSelection(): NavDirections =
        ActionOnlyNavDirections(R.id.goToFeedingTrackerSelection)

    /**
     * bottleSession defaults to null, as in the home screen's CREATE call.
     */
    public fun goToAddBottle(sessionAction: SessionAction, bottleSession: BottleSession? = null):
        NavDirections = GoToAddBottle(sessionAction, bottleSession)

    public fun goToFeedingTrackerDetail(monthSelected: Int): NavDirections =
        GoToFeedingTrackerDetail(monthSelected)

    public fun goToAddBreastFeeding(sessionAction: SessionAction,
        breastSession: BreastSession? = null): NavDirections = GoToAddBreastFeeding(sessionAction,
        breastSession)
  }
}
