/*
 * Builds the navigation action that leads to the add-breast-feeding destination and packs its
 * arguments into a Bundle. Callers go through the companion factory, which wraps a required
 * SessionAction and an optional BreastSession in a private NavDirections. When navigation asks for
 * the arguments, each value is written under its own key.
 */
package com.garrezo.neufmois.feedingtracker.presentation.addbreastfeeding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garrezo.neufmois.R
import com.garrezo.neufmois.feedingtracker.data.BreastSession
import com.garrezo.neufmois.feedingtracker.data.SessionAction
import java.io.Serializable

/**
 * The constructor is private, so the companion factory is the only way to get directions.
 */
class RecordBreastFeedingFragmentDirections private constructor() {
  private data class GoToAddBreastFeeding(
    public val sessionAction: SessionAction,
    public val breastSession: BreastSession? = null
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.goToAddBreastFeeding

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type implementing both is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SessionAction::class.java)) {
          result.putParcelable("sessionAction", this.sessionAction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SessionAction::class.java)) {
          result.putSerializable("sessionAction", this.sessionAction as Serializable)
        } else {
          // SessionAction is required, so a type with neither interface fails at argument time
          // rather than being skipped.
          throw UnsupportedOperationException(SessionAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null breastSession is still written under its key as a null value. If BreastSession
        // has neither interface, the key is left out.
        if (Parcelable::class.java.isAssignableFrom(BreastSession::class.java)) {
          result.putParcelable("breastSession", this.breastSession as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BreastSession::class.java)) {
          result.putSerializable("breastSession", this.breastSession as Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun goToAddBreastFeeding(sessionAction: SessionAction,
        breastSession: BreastSession? = null): NavDirections =
        GoToAddBreastFeeding(sessionAction, breastSession)
  }
}
