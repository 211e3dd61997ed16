/*
 * Packs the add-bottle screen's navigation arguments into a Bundle and rebuilds them from one.
 * toBundle writes a required sessionAction and an optional bottleSession under fixed string keys.
 * For each value it picks the Parcelable or Serializable put by checking the class at run time.
 * fromBundle reads the same keys back, so the key names in both methods must match.
 */
package com.garrezo.neufmois.feedingtracker.presentation.addbottle

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garrezo.neufmois.feedingtracker.data.BottleSession
import com.garrezo.neufmois.feedingtracker.data.SessionAction
import java.io.Serializable

data class AddBottleFragmentArgs(
    val sessionAction: SessionAction,
    val bottleSession: BottleSession? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that is both Parcelable and Serializable is
        // stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SessionAction::class.java)) {
            result.putParcelable("sessionAction", this.sessionAction as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(SessionAction::class.java)) {
                throw UnsupportedOperationException(SessionAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putSerializable("sessionAction", this.sessionAction as Serializable)
        }

        // Unlike sessionAction, a bottleSession type that is neither Parcelable nor Serializable
        // throws nothing here; the key is simply left out of the bundle.
        if (Parcelable::class.java.isAssignableFrom(BottleSession::class.java)) {
            result.putParcelable("bottleSession", this.bottleSession as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BottleSession::class.java)) {
            result.putSerializable("bottleSession", this.bottleSession as Serializable?)
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddBottleFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the app's own Parcelable classes
            // before any value is read.
            bundle.classLoader = AddBottleFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("sessionAction")) {
                throw IllegalArgumentException("Required argument \"sessionAction\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(SessionAction::class.java) && !Serializable::class.java.isAssignableFrom(
                    SessionAction::class.java
                )
            ) {
                throw UnsupportedOperationException(SessionAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // A key that is present but holds null fails here, because sessionAction has no
                // default.
                val sessionAction = bundle["sessionAction"] as SessionAction?
                    ?: throw IllegalArgumentException("Argument \"sessionAction\" is marked as non-null but was passed a null value.")
                val bottleSession: BottleSession?
                if (bundle.containsKey("bottleSession")) {
                    if (!Parcelable::class.java.isAssignableFrom(BottleSession::class.java) && !Serializable::class.java.isAssignableFrom(
                            BottleSession::class.java
                        )
                    ) {
                        throw UnsupportedOperationException(BottleSession::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }

                    bottleSession = bundle["bottleSession"] as BottleSession?
                } else {
                    bottleSession = null
                }

                return AddBottleFragmentArgs(sessionAction, bottleSession)
            }
        }
    }
}
