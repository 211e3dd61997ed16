/*
 * Carries the arguments for the add-breast-feeding screen through an Android Bundle. toBundle
 * writes a required sessionAction and an optional breastSession under fixed string keys, and
 * fromBundle reads them back under the same keys. Each value is stored as Parcelable or
 * Serializable, chosen at runtime by checking which interface its class implements. A missing or
 * null sessionAction makes fromBundle throw, while a missing breastSession becomes null.
 */
package com.garrezo.neufmois.feedingtracker.presentation.addbreastfeeding

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garrezo.neufmois.feedingtracker.data.BreastSession
import com.garrezo.neufmois.feedingtracker.data.SessionAction
import java.io.Serializable

data class AddBreastFeedingFragmentArgs(
    val sessionAction: SessionAction,
    val breastSession: BreastSession? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both is written with putParcelable.
        // Enums are Serializable, so they take the second branch. A class implementing neither
        // makes toBundle throw instead of returning a partial Bundle.
        if (Parcelable::class.java.isAssignableFrom(SessionAction::class.java)) {
            result.putParcelable("sessionAction", this.sessionAction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SessionAction::class.java)) {
            result.putSerializable("sessionAction", this.sessionAction as Serializable)
        } else {
            throw UnsupportedOperationException(SessionAction::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // There is no else branch here: if BreastSession implements neither interface, the key is
        // not written at all. A null breastSession is still written, as a key holding null.
        if (Parcelable::class.java.isAssignableFrom(BreastSession::class.java)) {
            result.putParcelable("breastSession", this.breastSession as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BreastSession::class.java)) {
            result.putSerializable("breastSession", this.breastSession as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddBreastFeedingFragmentArgs {
            // The class loader is set before any read so the Bundle can unmarshal the app's own
            // Parcelable classes.
            bundle.classLoader = AddBreastFeedingFragmentArgs::class.java.classLoader
            val __sessionAction : SessionAction?
            if (bundle.containsKey("sessionAction")) {
                if (Parcelable::class.java.isAssignableFrom(SessionAction::class.java) ||
                    Serializable::class.java.isAssignableFrom(SessionAction::class.java)) {
                    __sessionAction = bundle.get("sessionAction") as SessionAction?
                } else {
                    throw UnsupportedOperationException(SessionAction::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key.
                if (__sessionAction == null) {
                    throw IllegalArgumentException("Argument \"sessionAction\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sessionAction\" is missing and does not have an android:defaultValue")
            }
            val __breastSession : BreastSession?
            if (bundle.containsKey("breastSession")) {
                if (Parcelable::class.java.isAssignableFrom(BreastSession::class.java) ||
                    Serializable::class.java.isAssignableFrom(BreastSession::class.java)) {
                    __breastSession = bundle.get("breastSession") as BreastSession?
                } else {
                    throw UnsupportedOperationException(BreastSession::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key gives null, the same value as the constructor default. A key
                // holding null also yields null through the nullable cast above.
                __breastSession = null
            }
            return AddBreastFeedingFragmentArgs(__sessionAction, __breastSession)
        }
    }
}
