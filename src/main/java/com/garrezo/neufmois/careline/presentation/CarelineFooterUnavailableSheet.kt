/*
 * A DialogFragment that inflates view_careline_footer_unavailable as its content and, in onStart,
 * stretches its window to fill the screen over a transparent background, so only the layout itself
 * shows.
 */
package com.garrezo.neufmois.careline.presentation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.garrezo.neufmois.R

/**
 * Shown instead of CarelineFooterContactSheet while the careline is not active. A tap anywhere
 * closes it.
 */
class CarelineFooterUnavailableSheet : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.view_careline_footer_unavailable, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener sits on the root view, so a click is caught only where no child view
        // consumes it first.
        view.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog and its window exist.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
