/*
 * Shows a 24-hour time picker dialog that starts at a given Date and reports the chosen time to a
 * listener. The start time travels in the fragment arguments from create to onCreate, which loads
 * it into a shared Calendar. onCreateDialog reads the hour and minute from that Calendar, and
 * onTimeSet writes the picked values back into it before notifying the listener.
 */
package com.garrezo.neufmois.app.presentation

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.garrezo.neufmois.base.util.BundleDelegate
import java.util.Calendar
import java.util.Date

/**
 * Fragment that creates and displays a time picker dialog and communicates the time set to the implementing view via the
 *     TimeChangeListener interface.
 */
class TimePickerFragment : DialogFragment(), TimePickerDialog.OnTimeSetListener {

    /**
     * Set by onAttach or by setTargetFragment, whichever last receives a TimeChangeListener; it
     * stays null if neither does, and onTimeSet then falls back to the target fragment.
     */
    private var listener: TimeChangeListener? = null

    private val cal = Calendar.getInstance()

    companion object {
        fun create(initialTime: Date?): TimePickerFragment {
            val fragment = TimePickerFragment()
            // A null time falls back to the current moment, so this argument is always written.
            fragment.arguments = Bundle().apply { this.initialTime = initialTime ?: Date() }
            return fragment
        }

        private var Bundle.initialTime by BundleDelegate.Date()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cal.time = arguments?.initialTime
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TimeChangeListener) listener = context
    }

    override fun setTargetFragment(fragment: Fragment?, requestCode: Int) {
        super.setTargetFragment(fragment, requestCode)
        if (fragment is TimeChangeListener) listener = fragment
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val hour = cal.get(Calendar.HOUR_OF_DAY)
        val minute = cal.get(Calendar.MINUTE)
        return TimePickerDialog(activity, this, hour, minute, true)
    }

    /**
     * Only the hour and minute are replaced, so the day and the seconds of the initial time carry
     * over into the reported Date.
     */
    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        cal.set(Calendar.HOUR_OF_DAY, hourOfDay)
        cal.set(Calendar.MINUTE, minute)

        (listener ?: targetFragment as? TimeChangeListener)?.timeChanged(cal.time)
    }

    interface TimeChangeListener {
        fun timeChanged(newTime: Date)
    }
}
