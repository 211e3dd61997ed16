/*
 * Shows one tutorial image, chosen by a TutorialImageType stored in the fragment arguments.
 * createFragment writes the type's name into the arguments, and onResume reads it back with
 * valueOf and then sets the matching drawable.
 */
package com.garrezo.neufmois.app.presentation

import android.os.Bundle
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.garrezo.neufmois.R
import com.garrezo.neufmois.base.presentation.BaseFragment

private const val TYPE_ARG = "TutorialFragmentArg"

class TutorialImageFragment : BaseFragment() {

    companion object {

        fun createFragment(type: TutorialImageType): TutorialImageFragment {

            return TutorialImageFragment().apply {

                val b = Bundle()
                // Calling toString on this enum gives the constant's name, which valueOf below
                // parses back.
                b.putString(TYPE_ARG, type.toString())

                arguments = b
            }
        }

    }

    override val layoutReference: Int
        get() = R.layout.fragment_tutorial_image

    @Suppress("DEPRECATION")
    override fun onResume() {
        super.onResume()

        val type = TutorialImageType.valueOf(arguments?.get(TYPE_ARG) as String)

        // Once the fragment is detached there is no context, and the image is left unset.
        val context = context ?: return

        val imageView = requireView().findViewById<ImageView>(R.id.fragment_tutorial_image_iv)

        // Each of the five types maps to its own drawable, so adding a type requires a new branch
        // here.
        when (type) {
            TutorialImageType.Tutorial1 -> imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tutorial_1))
            TutorialImageType.Tutorial2 -> imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tutorial_2))
            TutorialImageType.Tutorial3 -> imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tutorial_3))
            TutorialImageType.Tutorial4 -> imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tutorial_4))
            TutorialImageType.Tutorial5 -> imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tutorial_5))
        }
    }

}
