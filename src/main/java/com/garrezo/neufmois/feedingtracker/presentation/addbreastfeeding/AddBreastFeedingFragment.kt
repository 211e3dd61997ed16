/*
 * Screen for creating or editing a breast-feeding session. User gestures become
 * AddBreastFeedingAction objects passed to the view model through process, and each state emitted
 * by stateStream is drawn by render until the view is destroyed. The navigation argument
 * sessionAction sets the title, whether the note field starts hidden, and whether saving creates
 * or edits a session. Effects guarded by consume() on state fields chain the interaction: choosing
 * a date opens the time picker, a duration reveals the save button, and a successful save or edit
 * pops the back stack. In create mode the note is written in a separate fragment, and its text
 * comes back through onActivityResult.
 */
package com.garrezo.neufmois.feedingtracker.presentation.addbreastfeeding

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.garrezo.neufmois.R
import com.garrezo.neufmois.app.util.getFullDateTime
import com.garrezo.neufmois.app.util.hideKeyboard
import com.garrezo.neufmois.app.util.RxLifecycleDelegate
import com.garrezo.neufmois.base.presentation.BaseFragment
import com.garrezo.neufmois.base.presentation.PresenterType
import com.garrezo.neufmois.feedingtracker.FeedingTrackerActivity
import com.garrezo.neufmois.feedingtracker.data.BreastSession
import com.garrezo.neufmois.feedingtracker.data.SessionAction
import com.garrezo.neufmois.feedingtracker.domain.AddBreastFeedingAction
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup

import java.util.Calendar

import org.koin.androidx.viewmodel.ext.android.viewModel

class AddBreastFeedingFragment : BaseFragment(),
    PresenterType<AddBreastFeedingViewModel, AddBreastFeedingViewState> {

    /**
     * Navigation arguments carrying sessionAction and, for editing, an optional breastSession.
     */
    private val args: AddBreastFeedingFragmentArgs by navArgs()
    override val layoutReference: Int = R.layout.fragment_add_breast_feeding
    override val viewModel: AddBreastFeedingViewModel by viewModel()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subscription is made before any action is sent below, and it stops at DESTROY_VIEW
        // so render is not called after the view is gone.
        viewModel
            .stateStream()
            .takeUntil(lifecycle(RxLifecycleDelegate.LifecycleEvent.DESTROY_VIEW))
            .subscribe(::render)
        // The Done action together with the raw text input type lets the keyboard show Done on the
        // note field; setActions handles that key.
        requireView().findViewById<EditText>(R.id.fragmentAddBreastFeedingAddNoteEditText).imeOptions =
            EditorInfo.IME_ACTION_DONE
        requireView().findViewById<EditText>(R.id.fragmentAddBreastFeedingAddNoteEditText).setRawInputType(
            InputType.TYPE_CLASS_TEXT
        )
        when (args.sessionAction) {
            SessionAction.CREATE -> {
                requireView().findViewById<TextView>(R.id.fragmentAddBreastFeedingTitle).text =
                    getString(R.string.add_breast_feeding_title)
                // In create mode the inline note group is hidden, because the note button opens a
                // separate note fragment instead.
                requireView().findViewById<Group>(R.id.fragmentAddBreastFeedingAddNoteGroup).visibility =
                    View.GONE
            }
            SessionAction.EDIT -> {
                // If EDIT arrives with no breastSession, nothing is sent to the view model here,
                // and editBreastFeeding then finds no editingBreastFeeding to save.
                args.breastSession?.let {
                    viewModel.process(
                        AddBreastFeedingAction.SaveEditingBreastFeeding(it)
                    )
                }
                requireView().findViewById<TextView>(R.id.fragmentAddBreastFeedingTitle).text =
                    getString(R.string.edit_breast_feeding_title)
            }
        }
        setActions()
    }

    override fun render(newState: AddBreastFeedingViewState) {
        // Keeps the toggle group in line with the state's breastType, so the checked button always
        // reflects the view model, not only the last tap.
        when (newState.breastType) {
            BreastSession.BreastType.LEFT -> requireView().findViewById<MaterialButtonToggleGroup>(R.id.fragmentAddBreastFeedingToggleGroupBreast)
                .check(requireView().findViewById<MaterialButton>(R.id.fragmentAddBreastFeedingButtonLeftBreast).id)
            BreastSession.BreastType.RIGHT -> requireView().findViewById<MaterialButtonToggleGroup>(R.id.fragmentAddBreastFeedingToggleGroupBreast)
                .check(requireView().findViewById<MaterialButton>(R.id.fragmentAddBreastFeedingButtonRightBreast).id)
        }
        requireView().findViewById<EditText>(R.id.fragmentAddBreastFeedingDateEditText)
            .setText(newState.date.getFullDateTime())
        // Picking a date in showDatePicker leads to a state that sets selectedDate, which opens
        // the time picker to complete the date and time.
        if (newState.selectedDate.consume()) {
            showTimePicker()
        }
        // A null duration hides the save button, so a session can't be saved without one; a value
        // shows the formatted text and the button.
        if (newState.changedDuration.consume()) {
            newState.duration?.let {
                requireView().findViewById<EditText>(R.id.fragmentAddBreastFeedingDurationEditText)
                    .setText(getString(R.string.add_breast_duration, it))
                showSaveButton(true)
            } ?: run {
                showSaveButton(false)
            }
        }

        //Back on fragment details if success
        if (newState.savedBreastFeeding.consume() ||
            newState.editedBreastFeeding.consume()
        ) {
            findNavController().popBackStack()
        }
        // A note is written into the field only in edit mode and only when it is non-empty, and it
        // also swaps the add-note button for the visible note group.
        newState.note?.consume()?.let {
            if (args.sessionAction == SessionAction.EDIT && it.isNotEmpty()) {
                requireView().findViewById<EditText>(R.id.fragmentAddBreastFeedingAddNoteEditText).setText(
                    it
                )
                requireView().findViewById<androidx.constraintlayout.widget.Group>(R.id.fragmentAddBreastFeedingAddNoteGroup)
                    .setVisibility(View.VISIBLE)
                requireView().findViewById<ImageView>(R.id.fragmentAddBreastFeedingAddNoteButton)
                    .setVisibility(View.GONE)
            }

        }
    }

    private fun setActions() {
        // The listener returns true for every editor action, so actions other than Done are also
        // consumed and get no default handling.
        requireView().findViewById<EditText>(R.id.fragmentAddBreastFeedingAddNoteEditText).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                closeKeyboard()
            }
            true
        }
        requireView().findViewById<EditText>(R.id.fragmentAddBreastFeedingDurationEditText)
            .setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    closeKeyboard()
                }
                true
            }
        // On focus the formatted duration is replaced by the bare number from state (for example
        // 15) for editing. On losing focus the raw text is sent to SelectDuration, and the view
        // model parses it.
        requireView().findViewById<EditText>(R.id.fragmentAddBreastFeedingDurationEditText).setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.currentState()?.duration?.let {
                    requireView().findViewById<EditText>(R.id.fragmentAddBreastFeedingDurationEditText)
                        .setText(it.toString())
                }
            } else {
                viewModel.process(
                    AddBreastFeedingAction.SelectDuration(
                        requireView().findViewById<EditText>(R.id.fragmentAddBreastFeedingDurationEditText).text.toString()
                    )
                )
            }
        }
        requireView().findViewById<MaterialButton>(R.id.fragmentAddBreastFeedingButtonLeftBreast)
            .setOnClickListener {
                viewModel.process(
                    AddBreastFeedingAction.SelectBreastType(
                        BreastSession.BreastType.LEFT
                    )
                )
            }
        requireView().findViewById<MaterialButton>(R.id.fragmentAddBreastFeedingButtonRightBreast)
            .setOnClickListener {
                viewModel.process(
                    AddBreastFeedingAction.SelectBreastType(
                        BreastSession.BreastType.RIGHT
                    )
                )
            }
        // In edit mode the note is edited inline; in create mode it is entered in the separate
        // note fragment.
        requireView().findViewById<ImageView>(R.id.fragmentAddBreastFeedingAddNoteButton)
            .setOnClickListener {
                if (args.sessionAction == SessionAction.EDIT) {
                    requireView().findViewById<Group>(R.id.fragmentAddBreastFeedingAddNoteGroup)
                        .setVisibility(View.VISIBLE)
                    requireView().findViewById<ImageView>(R.id.fragmentAddBreastFeedingAddNoteButton)
                        .setVisibility(View.GONE)
                } else {
                    displayNote()
                }
            }
        requireView().findViewById<EditText>(R.id.fragmentAddBreastFeedingDateEditText)
            .setOnClickListener {
                showDatePicker()
            }
        // Save sends a different action depending on how the screen was opened.
        requireView().findViewById<MaterialButton>(R.id.fragmentAddBreastFeedingButtonSaveButton)
            .setOnClickListener {
                when (args.sessionAction) {
                    SessionAction.CREATE -> saveBreastFeeding()
                    SessionAction.EDIT -> editBreastFeeding()
                }
            }
    }

    /**
     * The note fragment is given this fragment as its target with NOTE_REQUEST_CODE, so its result
     * arrives in onActivityResult. Any note already in state is passed in as arguments. It is
     * added on top of this fragment, not in place of it, and put on the back stack so Back returns
     * here.
     */
    private fun displayNote() {
        AddNoteBreastFeedingFragment().apply {
            setTargetFragment(
                this@AddBreastFeedingFragment,
                NOTE_REQUEST_CODE
            )
            this@AddBreastFeedingFragment.viewModel.currentState()?.editingNote?.let {
                this.arguments = AddNoteBreastFeedingFragment.createArgs(it)
            }
            this@AddBreastFeedingFragment.parentFragmentManager.beginTransaction()
                .add(R.id.activityFeedingTrackerFragment, this).addToBackStack(null).commit()
        }
    }

    /**
     * Moving focus to the container makes the duration field lose focus, which sends its text to
     * the view model before the keyboard hides.
     */
    private fun closeKeyboard() {
        requireView().findViewById<ConstraintLayout>(R.id.fragmentAddBreastContainer).requestFocus()
        requireView().hideKeyboard()
    }

    /**
     * The note comes from the state's editingNote, which onActivityResult fills from the note
     * fragment, not from the inline EditText.
     */
    private fun saveBreastFeeding() {
        viewModel.currentState()?.let {
            viewModel.process(
                AddBreastFeedingAction.SaveBreastFeeding(
                    it.duration, it.date, it.breastType, viewModel.currentState()?.editingNote
                )
            )
        }
    }

    /**
     * Nothing is sent unless the state holds the session being edited. In this mode the note is
     * read straight from the inline EditText.
     */
    private fun editBreastFeeding() {
        viewModel.currentState()?.let { currentState ->
            currentState.editingBreastFeeding?.let {
                viewModel.process(
                    AddBreastFeedingAction.EditBreastFeeding(
                        currentState.duration,
                        currentState.date,
                        currentState.breastType,
                        requireView().findViewById<EditText>(R.id.fragmentAddBreastFeedingAddNoteEditText).text.toString(),
                        it
                    )
                )
            }
        }
    }

    /**
     * The picker opens on the date already in state, or on now if there is none. Calendar months
     * are zero-based, and the month from the picker is passed to SelectDate as it is.
     */
    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        viewModel.currentState()?.date?.let {
            calendar.time = it
        }
        DatePickerDialog(
            requireContext(),
            { _, year, month, dayOfMonth ->
                viewModel.process(
                    AddBreastFeedingAction.SelectDate(
                        year, month, dayOfMonth
                    )
                )
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    /**
     * Opens on the stored time in 24-hour format, and only the hour and minute are sent back.
     */
    private fun showTimePicker() {
        val calendar = Calendar.getInstance()
        viewModel.currentState()?.date?.let {
            calendar.time = it
        }
        TimePickerDialog(
            context,
            { _, hourOfDay, minute ->
                viewModel.process(
                    AddBreastFeedingAction.SelectTime(
                        hourOfDay, minute
                    )
                )
            },
            calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true
        ).show()
    }

    private fun showSaveButton(display: Boolean) {
        if (display) {
            requireView().findViewById<MaterialButton>(R.id.fragmentAddBreastFeedingButtonSaveButton)
                .visibility = View.VISIBLE
        } else {
            requireView().findViewById<MaterialButton>(R.id.fragmentAddBreastFeedingButtonSaveButton)
                .visibility = View.GONE
        }
    }

    /**
     * Only NOTE_REQUEST_CODE is handled. The extra key must match the key the note fragment uses
     * to put the text, and a missing extra is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            NOTE_REQUEST_CODE ->
                data?.getStringExtra("noteBreastFeeding")?.let {
                    viewModel.process(AddBreastFeedingAction.SaveNote(it))
                }
        }
    }


    /**
     * While this screen is started the activity shows a cancel button, and onStop switches it back
     * to a back button.
     */
    override fun onStart() {
        super.onStart()
        (requireActivity() as FeedingTrackerActivity).displayCancelButton()
    }

    override fun onStop() {
        super.onStop()
        (requireActivity() as FeedingTrackerActivity).displayBackButton()
    }

    companion object {
        /**
         * Tags the note fragment's result so onActivityResult can tell it apart from other
         * results.
         */
        private const val NOTE_REQUEST_CODE = 101
    }

}
