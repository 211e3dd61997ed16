/*
 * Shows a text screen where the user writes a note for a breast-feeding session and hands it back
 * to the fragment that opened it. An opener may pre-fill the field with an existing note passed
 * through createArgs. On save, a non-empty note is tracked in analytics, delivered to the target
 * fragment's onActivityResult, and the screen is popped. onStart and onStop swap the host toolbar
 * between cancel and back buttons.
 */
package com.garrezo.neufmois.feedingtracker.presentation.addbreastfeeding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.garrezo.neufmois.R
import com.garrezo.neufmois.analytics.data.AnalyticsEvent
import com.garrezo.neufmois.feedingtracker.FeedingTrackerActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar

class AddNoteBreastFeedingFragment : Fragment() {
    companion object {
        /**
         * Request code the target fragment must match in onActivityResult to recognise the
         * returned note.
         */
        const val targetAddNoteBreastFeedingFragment = 101
        /**
         * The same key names the note in the argument bundle and in the result Intent extra.
         */
        const val targetResultNote = "noteBreastFeeding"

        fun createArgs(note: String): Bundle {
            return bundleOf(Pair(targetResultNote, note))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(
            R.layout.fragment_add_note_breast_feeding_fragment,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<EditText>(R.id.fragmentAddNoteBreastFeedingEditText).apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            // Setting only the raw input type changes the keyboard without touching the field's
            // other settings, so the Done action shows.
            setRawInputType(InputType.TYPE_CLASS_TEXT)
        }

        // if we are editing a Breast Feeding we retrieve the text back from the Breast Feeding
        arguments?.apply {
            val noteBreastFeeding = getString(targetResultNote)
            if (noteBreastFeeding != null) {
                requireView().findViewById<EditText>(R.id.fragmentAddNoteBreastFeedingEditText)
                    .setText(noteBreastFeeding)
            }
        }

        setActions()
    }

    private fun setActions() {
        val validateButton =
            requireView().findViewById<MaterialButton>(R.id.fragmentAddNoteBreastFeedingSaveComment)
        validateButton.setOnClickListener {
            val editText = requireView().findViewById<EditText>(R.id.fragmentAddNoteBreastFeedingEditText)
            // Only a truly empty string is refused; a whitespace-only note passes and is returned.
            if (editText.text.toString().isNotEmpty()) {
                AnalyticsEvent.SaveComment.track()
                val bundle = Intent().apply {
                    putExtra(
                        targetResultNote,
                        requireView().findViewById<EditText>(R.id.fragmentAddNoteBreastFeedingEditText).text.toString()
                    )
                }
                // With no target fragment, the safe call drops the result, yet the screen still
                // pops.
                targetFragment?.onActivityResult(
                    targetAddNoteBreastFeedingFragment,
                    Activity.RESULT_OK,
                    bundle
                )
                parentFragmentManager.popBackStack()
            } else {
                Snackbar.make(requireView(), R.string.error_empty_note, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // update toolbar
        (requireActivity() as FeedingTrackerActivity).displayCancelButton()
    }

    override fun onStop() {
        super.onStop()
        (requireActivity() as FeedingTrackerActivity).displayBackButton()
    }
}
