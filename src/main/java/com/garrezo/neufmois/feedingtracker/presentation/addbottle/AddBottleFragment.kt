/*
 * Creates or edits a bottle-feeding entry through a fragment that turns each user gesture into an
 * AddBottleAction sent to the view model's process, while render redraws the views from every
 * state the view model emits. Several state fields are consumed as one-time flags, so the popup,
 * the time picker, the quantity refresh, leaving the screen and filling the note each fire from a
 * consume() that returns true. The sessionAction navigation argument picks the create or edit path
 * for the title, the note area and the save button. Choosing a date and then a time happens in two
 * steps: the date picker sends SelectDate, and render opens the time picker once the selectedDate
 * flag comes back set.
 */
package com.garrezo.neufmois.feedingtracker.presentation.addbottle

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.garrezo.neufmois.R
import com.garrezo.neufmois.app.util.getFullDateTime
import com.garrezo.neufmois.app.util.hideKeyboard
import com.garrezo.neufmois.app.util.RxLifecycleDelegate
import com.garrezo.neufmois.base.presentation.BaseFragment
import com.garrezo.neufmois.base.presentation.PresenterType
import com.garrezo.neufmois.feedingtracker.data.BottleSession
import com.garrezo.neufmois.feedingtracker.data.SessionAction
import com.garrezo.neufmois.feedingtracker.domain.AddBottleAction
import com.garrezo.neufmois.feedingtracker.presentation.addbreastfeeding.AddNoteBreastFeedingFragment
import kotlinx.android.synthetic.main.dialog_feeding_tracker_add_bottle.*
import kotlinx.android.synthetic.main.fragment_add_bottle.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

class AddBottleFragment : BaseFragment(), PresenterType<AddBottleViewModel, AddBottleViewState> {

	override val viewModel: AddBottleViewModel by viewModel()
	override val layoutReference: Int? = R.layout.fragment_add_bottle
	private val args: AddBottleFragmentArgs by navArgs()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The subscription ends at DESTROY_VIEW, so render never writes to synthetic views after
		// the view is gone.
		viewModel.stateStream()
			.takeUntil(lifecycle(RxLifecycleDelegate.LifecycleEvent.DESTROY_VIEW))
			.subscribe(::render)

		when (args.sessionAction) {
			SessionAction.CREATE -> {
				fragmentAddBottleTitle.text = getString(R.string.add_bottle_title)
				fragmentAddBottleAddNoteGroup.visibility = View.GONE
			}
			// In edit mode the bottle passed as an argument, if there is one, goes to the view
			// model before the popup request, and the title switches to the edit string.
			SessionAction.EDIT -> {
				args.bottleSession?.let {
					viewModel.process(AddBottleAction.SaveEditingBottle(it))
				}
				fragmentAddBottleTitle.text = getString(R.string.edit_bottle_title)
			}
			else -> {
			}
		}
		fragmentAddBottleAddNoteEditText.imeOptions = EditorInfo.IME_ACTION_DONE
		fragmentAddBottleAddNoteEditText.setRawInputType(InputType.TYPE_CLASS_TEXT)
		// The answer to this request reaches render as showPopup.
		viewModel.process(AddBottleAction.GetPopupInfo)
		setActions()
	}

	override fun render(newState: AddBottleViewState) {
		if (newState.showPopup.consume()) {
			displayAddBottlePopUp()
		}
		when (newState.milkType) {
			BottleSession.MilkType.BREAST -> {
				fragmentAddBottleButtonBreastMilk.isActivated = true
				fragmentAddBottleButtonFormulaMilk.isActivated = false
			}
			BottleSession.MilkType.FORMULA -> {
				fragmentAddBottleButtonBreastMilk.isActivated = false
				fragmentAddBottleButtonFormulaMilk.isActivated = true
			}
			else -> {
			}
		}

		// The date field is rewritten from state on every render, so the picker callbacks only
		// need to update the view model.
		fragmentAddBottleDateEditText.setText(newState.date.getFullDateTime())

		if (newState.selectedDate.consume()) {
			showTimePicker()
		}

		// A non-null quantity is shown through the add_bottle_duration string and reveals the save
		// button; a null quantity hides it, so saving needs a quantity.
		if (newState.changedMilkQuantity.consume()) {
			newState.milkQuantity?.let {
				fragmentAddBottleQuantityEditText.setText(getString(R.string.add_bottle_duration, it))
				showSaveButton(true)
			} ?: showSaveButton(false)
		}

		// Because of short-circuit evaluation, editedBottle is not consumed in a render where
		// savedBottle already returned true.
		if (newState.savedBottle.consume() || newState.editedBottle.consume()) {
			findNavController().popBackStack()
		}

		// The note fills the inline field only in edit mode and only when it is not empty, and
		// then the note group replaces the add-note button.
		newState.note?.consume()?.let {
			if (args.sessionAction == SessionAction.EDIT && it.isNotEmpty()) {
				fragmentAddBottleAddNoteEditText.setText(it)
				fragmentAddBottleAddNoteGroup.visibility = View.VISIBLE
				fragmentAddBottleAddNoteButton.visibility = View.GONE
			}
		}
	}

	private fun displayAddBottlePopUp() {
		val addBottlePopUpView =
			layoutInflater.inflate(R.layout.dialog_feeding_tracker_add_bottle, null)
		val alertDialog = AlertDialog.Builder(requireContext())
			.setView(addBottlePopUpView)
			.create()
		// The close button is looked up in the show listener, after the dialog has attached the
		// inflated view.
		alertDialog.setOnShowListener { dialog ->
			alertDialog.dialogAddBottleCloseButton.setOnClickListener { dialog.dismiss() }
		}
		alertDialog.show()
		// Reports that the popup has been displayed.
		viewModel.process(AddBottleAction.SetPopupInfo(true))
	}

	private fun setActions() {

		// Both editor listeners return true, which marks every editor action as handled, including
		// actions other than DONE.
		fragmentAddBottleAddNoteEditText.setOnEditorActionListener { _, actionId, _ ->
			if (actionId == EditorInfo.IME_ACTION_DONE) closeKeyboard()
			true
		}

		fragmentAddBottleQuantityEditText.setOnEditorActionListener { _, actionId, _ ->
			if (actionId == EditorInfo.IME_ACTION_DONE) closeKeyboard()
			true
		}

		// Shows the raw quantity while editing and submits the typed value when focus leaves
		fragmentAddBottleQuantityEditText.setOnFocusChangeListener { _, hasFocus ->
			if (hasFocus) {
				// On focus the formatted text is swapped for the bare number from state, for
				// example "120", so the user edits digits only.
				viewModel.currentState()?.milkQuantity?.let {
					fragmentAddBottleQuantityEditText.setText(it.toString())
				}
			} else {
				// The field text is sent unparsed as a string when focus leaves.
				viewModel.process(AddBottleAction.SelectMilkQuantity(fragmentAddBottleQuantityEditText.text.toString()))
			}
		}

		fragmentAddBottleButtonBreastMilk.setOnClickListener {
			viewModel.process(
				AddBottleAction.SelectMilkType(
					BottleSession.MilkType.BREAST
				)
			)
		}

		fragmentAddBottleButtonFormulaMilk.setOnClickListener {
			viewModel.process(
				AddBottleAction.SelectMilkType(
					BottleSession.MilkType.FORMULA
				)
			)
		}

		// Edit mode shows the inline note field, while create mode opens the separate note screen,
		// whose result arrives in onActivityResult.
		fragmentAddBottleAddNoteButton.setOnClickListener {
			if (args.sessionAction == SessionAction.EDIT) {
				fragmentAddBottleAddNoteGroup.visibility = View.VISIBLE
				fragmentAddBottleAddNoteButton.visibility = View.GONE
			} else {
				displayNote()
			}
		}

		fragmentAddBottleDateEditText.setOnClickListener { showDatePicker() }
		fragmentAddBottleButtonSaveButton.setOnClickListener {
			when (args.sessionAction) {
				SessionAction.CREATE -> saveBottle()
				SessionAction.EDIT -> editBottle()
				else -> {
				}
			}
		}
	}

	private fun displayNote() {
		val addNoteFragment = AddNoteBreastFeedingFragment()
		// Uses the note screen's request code, so the note returns through onActivityResult.
		addNoteFragment.setTargetFragment(this, AddNoteBreastFeedingFragment.targetAddNoteBreastFeedingFragment)
		// An existing editingNote is passed along, so the note screen opens with that text.
		viewModel.currentState()?.editingNote?.let {
			addNoteFragment.arguments = AddNoteBreastFeedingFragment.createArgs(it)
		}
		// The note fragment is added on top of this one with a back-stack entry, so going back
		// returns here.
		parentFragmentManager.beginTransaction()
			.add(
				R.id.activityFeedingTrackerFragment,
				addNoteFragment
			)
			.addToBackStack(null)
			.commit()
	}

	private fun saveBottle() {
		// The note here is the editingNote set through SaveNote, not the text of the inline field.
		viewModel.currentState()?.let {
			viewModel.process(
				AddBottleAction.SaveBottle(
					it.milkQuantity,
					it.date,
					it.milkType,
					viewModel.currentState()?.editingNote
				)
			)
		}
	}

	private fun editBottle() {
		viewModel.currentState()?.let {
			// Nothing is sent without an editingBottleSession in state; the note is taken from the
			// inline field.
			it.editingBottleSession?.let { bottle ->
				val editedBottle = AddBottleAction.EditBottle(
					it.milkQuantity,
					it.date,
					it.milkType,
					fragmentAddBottleAddNoteEditText.text.toString(),
					bottle
				)
				viewModel.process(editedBottle)
			}
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// The request code matches the one given in displayNote, and the note comes back under the
		// "noteBreastFeeding" extra.
		if (requestCode == AddNoteBreastFeedingFragment.targetAddNoteBreastFeedingFragment && data != null) {
			data.getStringExtra("noteBreastFeeding")?.let {
				viewModel.process(AddBottleAction.SaveNote(it))
			}
		}
	}

	private fun showDatePicker() {
		val calendar = Calendar.getInstance()
		// The picker starts at the state's date, or at now if there is none; Calendar months are
		// zero-based (March is 2) and reach SelectDate unchanged.
		viewModel.currentState()?.date?.let { calendar.time = it }
		DatePickerDialog(
			requireContext(),
			{ _, year, month, dayOfMonth ->
				viewModel.process(AddBottleAction.SelectDate(year, month, dayOfMonth))
			},
			calendar.get(Calendar.YEAR),
			calendar.get(Calendar.MONTH),
			calendar.get(Calendar.DAY_OF_MONTH)
		).show()
	}

	private fun showTimePicker() {
		val calendar = Calendar.getInstance()
		viewModel.currentState()?.date?.let { date -> calendar.time = date }
		// The final true selects the 24-hour clock.
		TimePickerDialog(
			context,
			{ _, hourOfDay, minute ->
				viewModel.process(AddBottleAction.SelectTime(hourOfDay, minute))
			},
			calendar.get(Calendar.HOUR_OF_DAY),
			calendar.get(Calendar.MINUTE),
			true
		).show()
	}

	private fun showSaveButton(show: Boolean) {
		if (show) {
			fragmentAddBottleButtonSaveButton.visibility = View.VISIBLE
		} else {
			fragmentAddBottleButtonSaveButton.visibility = View.GONE
		}
	}

	private fun closeKeyboard() {
		// Moving focus to the container takes it from the edit text, and for the quantity field
		// this fires the focus listener that submits the quantity.
		fragmentAddBottleContainer.requestFocus()
		requireView().hideKeyboard()
	}
}
