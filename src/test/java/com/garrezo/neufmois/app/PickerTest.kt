package com.garrezo.neufmois.app

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garrezo.neufmois.app.presentation.DatePickerFragment
import com.garrezo.neufmois.app.presentation.TimePickerFragment
import java.util.Calendar
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A screen that asks for a date and a time, as the account screens do. */
class PickingFragment : Fragment(), DatePickerFragment.DateChangeListener, TimePickerFragment.TimeChangeListener {
    val picked = mutableListOf<Date>()
    override fun dateChanged(newDate: Date) { picked += newDate }
    override fun timeChanged(newTime: Date) { picked += newTime }
}

@RunWith(RobolectricTestRunner::class)
class PickerTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    private val initial = Calendar.getInstance().apply { set(2026, Calendar.MARCH, 10, 9, 30) }

    private fun pick(picker: DialogFragment, choose: (Dialog) -> Unit): Date {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = PickingFragment()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        @Suppress("DEPRECATION")
        picker.setTargetFragment(host, 0)
        picker.show(activity.supportFragmentManager, "picker")
        shadowOf(Looper.getMainLooper()).idle()
        choose(picker.dialog!!)
        shadowOf(Looper.getMainLooper()).idle()
        return host.picked.single()
    }

    @Test
    fun datePickerOffersThreeYearsBackTo256DaysAheadAndKeepsTheTimeOfDay() {
        val picked = pick(DatePickerFragment.create(initial.time)) { dialog ->
            val picker = (dialog as DatePickerDialog).datePicker
            val now = System.currentTimeMillis()
            assertTrue(picker.maxDate - now in 255 * 86_400_000L..257 * 86_400_000L)
            assertTrue(now - picker.minDate in 1000 * 86_400_000L..1130 * 86_400_000L)
            dialog.updateDate(2026, Calendar.APRIL, 2)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        val expected = (initial.clone() as Calendar).apply { set(2026, Calendar.APRIL, 2) }
        assertEquals(expected.time, picked)
    }

    @Test
    fun timePickerKeepsTheDayAndChangesHourAndMinute() {
        val picked = pick(TimePickerFragment.create(initial.time)) { dialog ->
            (dialog as TimePickerDialog).updateTime(21, 5)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        val expected = (initial.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, 21); set(Calendar.MINUTE, 5) }
        assertEquals(expected.time, picked)
    }
}
