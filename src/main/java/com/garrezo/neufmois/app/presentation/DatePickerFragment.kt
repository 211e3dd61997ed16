/*
 * Shows the platform date picker dialog and reports the picked date to a listener. create stores
 * the initial date (now when null) in the arguments, onCreate loads it into the calendar, and
 * onCreateDialog opens the picker on that date, limited to the minimum and maximum selectable
 * dates. The listener can come from the target fragment or from the hosting context.
 */
package com.garrezo.neufmois.app.presentation

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.DatePicker

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.garrezo.neufmois.app.util.maximumSelectableDate
import com.garrezo.neufmois.app.util.minimumSelectableDate
import com.garrezo.neufmois.base.util.BundleDelegate

import java.util.Calendar
import java.util.Date

class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    interface DateChangeListener {
        fun dateChanged(newDate: Date)
    }

    companion object {
        fun create(initialDate: Date?): DatePickerFragment {
            val dialog = DatePickerFragment()
            val bundle = Bundle()
            // A null initial date becomes the time at which create is called.
            bundle.initialDate = initialDate ?: Date()
            dialog.arguments = bundle
            return dialog
        }

        private var Bundle.initialDate by BundleDelegate.Date()
    }

    private val cal = Calendar.getInstance()
    private var listener: DateChangeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the arguments are missing, the calendar starts at the current time.
        cal.time = arguments?.initialDate ?: Date()
    }

    /**
     * The context is checked after the target fragment, so it wins when both implement the
     * listener; when neither does, the previous listener is kept.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        (targetFragment as? DateChangeListener)?.also {
            listener = it
        }
        (context as? DateChangeListener)?.also {
            listener = it
        }
    }

    override fun setTargetFragment(fragment: Fragment?, requestCode: Int) {
        super.setTargetFragment(fragment, requestCode)

        (fragment as? DateChangeListener)?.also {
            listener = it
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Calendar.MONTH is zero-based, which is the same form that DatePickerDialog expects.
        val dialog = DatePickerDialog(
            requireActivity(), this,
            cal[Calendar.YEAR],
            cal[Calendar.MONTH],
            cal[Calendar.DATE]
        )
        val datePicker = dialog.datePicker

        // The limits come from fresh Calendar instances rather than cal, so they do not depend on
        // the initial date.
        datePicker.minDate = Calendar.getInstance().minimumSelectableDate().time
        datePicker.maxDate = Calendar.getInstance().maximumSelectableDate().time

        return dialog
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // set(year, month, day) changes only the date fields, so the time of day from the initial
        // date is kept in the reported Date.
        cal.set(year, month, dayOfMonth)
        listener?.dateChanged(cal.time)
    }
}
