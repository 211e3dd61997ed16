/*
 * Drives the feeding tracker end to end under Robolectric and then checks what the repository
 * stored. The path runs from the main menu through home, the bottle and breast-feeding forms, the
 * note editor, the timer, the month picker, the month detail and the HTML export. The top-level
 * helpers are shared with the other tracker tests. openTracker() signs a user up, seeds sessions
 * and follows the main menu's launch intent. waitFor(), rows() and idleUntil polling hold each
 * step until the asynchronously updated screens settle, and stored() reads every month back for
 * the assertions.
 */
package com.garrezo.neufmois.feedingtracker

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garrezo.neufmois.AppRule
import com.garrezo.neufmois.R
import com.garrezo.neufmois.account.data.User
import com.garrezo.neufmois.account.data.UserRepository
import com.garrezo.neufmois.app.presentation.ActivityMain
import com.garrezo.neufmois.app.presentation.NavigationItem.NavigationContext
import com.garrezo.neufmois.app.presentation.NavigationItem.NavigationItemIdentifier
import com.garrezo.neufmois.feedingtracker.data.BottleSession
import com.garrezo.neufmois.feedingtracker.data.BottleSession.MilkType
import com.garrezo.neufmois.feedingtracker.data.BreastSession
import com.garrezo.neufmois.feedingtracker.data.BreastSession.BreastType
import com.garrezo.neufmois.feedingtracker.data.FeedingSession
import com.garrezo.neufmois.feedingtracker.data.FeedingTrackerRepository
import com.garrezo.neufmois.feedingtracker.presentation.addbottle.AddBottleFragment
import com.garrezo.neufmois.feedingtracker.presentation.addbreastfeeding.AddBreastFeedingFragment
import com.garrezo.neufmois.feedingtracker.presentation.addbreastfeeding.AddNoteBreastFeedingFragment
import com.garrezo.neufmois.feedingtracker.presentation.addbreastfeeding.RecordBreastFeedingFragment
import com.garrezo.neufmois.feedingtracker.presentation.feedingtrackerhome.FeedingTrackerDetailFragment
import com.garrezo.neufmois.feedingtracker.presentation.feedingtrackerhome.FeedingTrackerHomeFragment
import com.garrezo.neufmois.feedingtracker.presentation.feedingtrackerhome.FeedingTrackerSelectionFragment
import com.garrezo.neufmois.idleUntil
import java.io.File
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A signed-in user whose baby is born, with [sessions] already stored: the tracker as the main menu opens it. */
fun AppRule.openTracker(vararg sessions: FeedingSession): FeedingTrackerActivity {
    // 30 × 86_400_000 ms puts the due date thirty days in the past, so the profile counts as
    // having a born baby.
    val user = signUp(dueDate = Date(System.currentTimeMillis() - 30 * 86_400_000L))
    // Sessions are written before any activity exists, so the tracker's first load already finds
    // them.
    sessions.forEach {
        when (it) {
            is BottleSession -> repository().addBottle(it, mealsDirectory())
            is BreastSession -> repository().addBreastFeeding(it, mealsDirectory())
        }
    }
    val main = Robolectric.buildActivity(ActivityMain::class.java).setup().get()
    ActivityMain.navigateTo(main, NavigationItemIdentifier.MealTracking, NavigationContext.Unknown)
    var next: Intent? = null
    // Polls until the main activity has started an intent aimed at FeedingTrackerActivity,
    // skipping any other started intent, with a larger limit than the default.
    idleUntil(30_000) {
        shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == FeedingTrackerActivity::class.java.name }
            ?.also { next = it } != null
    }
    // Building the tracker from the captured intent gives it the extras the menu sent. The helper
    // returns only once the home screen is on top.
    return Robolectric.buildActivity(FeedingTrackerActivity::class.java, next).setup().get()
        .also { tracker -> idleUntil { shown(tracker) is FeedingTrackerHomeFragment } }
}

/**
 * Resolved from the Koin container on every call, so it always follows whichever container is
 * current.
 */
fun repository() = GlobalContext.get().get<FeedingTrackerRepository>()

/**
 * getDir names the directory after the profile id and creates it if it is absent. The cast fails
 * when no user is signed in.
 */
fun mealsDirectory(): File = (GlobalContext.get().get<UserRepository>().user.value as User)
    .let { ContextWrapper(RuntimeEnvironment.getApplication()).getDir(it.profileId, Context.MODE_PRIVATE) }

/** Every stored session, month file by month file. */
fun stored(): List<FeedingSession> =
    (0..11).flatMap { repository().getMealsOfSelectedMonth(it, mealsDirectory()).toBlocking().value() }

/**
 * Months are zero-based, the minute is always 30, and seconds and milliseconds are zero, in the
 * default time zone. For example, date(2, 14, 21) is 14 March 2026 at 21:30:00.000.
 */
fun date(month: Int, day: Int, hour: Int = 8): Date =
    Calendar.getInstance().apply { set(2026, month, day, hour, 30, 0); set(Calendar.MILLISECOND, 0) }.time

/** The pickers keep the seconds of the date they start from. */
val Date.minuteStamp get() = time / 60_000

/** The screen on top of the tracker's nav host (the note editor included). */
fun shown(tracker: FeedingTrackerActivity): Fragment? =
    tracker.supportFragmentManager.findFragmentById(R.id.activityFeedingTrackerFragment)
        ?.childFragmentManager?.fragments?.lastOrNull { it.view != null }

/**
 * Waits until the top screen is of type F and resumed, then returns its root view. requireView()
 * throws if that screen has no view.
 */
inline fun <reified F : Fragment> FeedingTrackerActivity.waitFor(): View {
    idleUntil { shown(this) is F && shown(this)!!.isResumed }
    return shown(this)!!.requireView()
}

fun View.click(id: Int) = findViewById<View>(id).performClick()

/**
 * Reads the displayed text, so formatted values such as "150 ml" keep their unit.
 */
fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

/** Types into a field that submits on leaving focus, then leaves it with the keyboard's Done. */
fun View.type(id: Int, text: String) {
    val field = findViewById<EditText>(id)
    // The field takes focus first, so the Done action below has a focus to take it out of, which
    // is what submits the value.
    field.requestFocus()
    field.setText(text)
    field.onEditorAction(EditorInfo.IME_ACTION_DONE)
}

/**
 * Returns only once the adapter holds items and row 0 has been laid out. Rows appear after the
 * data arrives, and findViewHolderForAdapterPosition gives null before layout.
 */
fun rows(view: View, id: Int): RecyclerView {
    val list = view.findViewById<RecyclerView>(id)
    idleUntil { list.adapter!!.itemCount > 0 && list.findViewHolderForAdapterPosition(0) != null }
    return list
}

/**
 * Clicks the edit button in the row at position. That row must already be laid out, or the
 * non-null assertion throws.
 */
fun editRow(view: View, id: Int, position: Int) =
    rows(view, id).findViewHolderForAdapterPosition(position)!!.itemView.click(R.id.itemFeedingTrackerEditButton)

/**
 * Counts the shown dialogs that contain a view with this id, which picks out one tutorial pop-up
 * by its close button.
 */
fun dialogsWith(id: Int) = ShadowDialog.getShownDialogs().count { it.findViewById<View>(id) != null }

/** Picks a day then a time in the two pickers the date field opens. */
fun pickDateAndTime(field: View, day: Date) {
    // The pickers get the year, zero-based month, day, hour and minute of day. The seconds are
    // never set, which is why results are compared by minuteStamp.
    val c = Calendar.getInstance().apply { time = day }
    field.performClick()
    (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
        updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
    // The time picker opens only after the date is confirmed, so the latest dialog is polled until
    // it is a TimePickerDialog.
    idleUntil { ShadowDialog.getLatestDialog() is TimePickerDialog }
    (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
        updateTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE))
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
}

@RunWith(RobolectricTestRunner::class)
class FeedingTrackerTest {
    @get:Rule val app = AppRule()

    @Test
    fun homeShowsTheNoMealTextAndItsTutorialOnlyOnce() {
        val tracker = app.openTracker()
        val home = tracker.waitFor<FeedingTrackerHomeFragment>()
        idleUntil { home.findViewById<View>(R.id.fragmentFeedingTrackerNoMealsInfo).visibility == View.VISIBLE }
        // The tutorial has appeared once, and the repository's flag records that it was shown.
        idleUntil { dialogsWith(R.id.dialogFeedingTrackerHomeCloseButton) == 1 && repository().getFeedingTrackerHomePopUp() }
        // A second tracker, opened directly instead of through the menu, is brought to its home
        // screen.
        Robolectric.buildActivity(FeedingTrackerActivity::class.java).setup().get().waitFor<FeedingTrackerHomeFragment>()
        // Real time is allowed to pass and the main looper is then drained, so a pop-up posted
        // late would already be counted.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        // The count covers every dialog shown so far, so a count still at one means the second
        // launch added none.
        assertEquals(1, dialogsWith(R.id.dialogFeedingTrackerHomeCloseButton))
    }

    @Test
    fun homeShowsTheTwoNewestMealsOfTheLatestMonth() {
        val tracker = app.openTracker(
            BottleSession(startDateTime = date(0, 5), milkType = MilkType.BREAST, quantity = 90),
            BottleSession(startDateTime = date(1, 3), milkType = MilkType.FORMULA, quantity = 120),
            BreastSession(startDateTime = date(1, 4), duration = 10, breastType = BreastType.LEFT),
            BottleSession(startDateTime = date(1, 2), milkType = MilkType.FORMULA, quantity = 60))
        // Only the latest stored month, February, is shown, limited to its two newest sessions: 4
        // and 3 February. 2 February and the January bottle are left out.
        val list = rows(tracker.waitFor<FeedingTrackerHomeFragment>(), R.id.fragmentFeedingTrackerHomeRecyclerView)
        // Reads the adapter's submitted list, so the check does not depend on how the rows render.
        val items = (0 until list.adapter!!.itemCount).map { (list.adapter as ListAdapter<*, *>).currentList[it] }
        assertEquals(listOf(date(1, 4), date(1, 3)), items.map { (it as FeedingSession).startDateTime })
    }

    @Test
    fun aBottleIsAddedWithItsMilkQuantityDateAndTime() {
        val tracker = app.openTracker()
        tracker.waitFor<FeedingTrackerHomeFragment>().click(R.id.fragmentFeedingTrackerHomeBottleButton)
        val add = tracker.waitFor<AddBottleFragment>()
        // The add-bottle tutorial appears on the first visit to the form.
        idleUntil { dialogsWith(R.id.dialogAddBottleCloseButton) == 1 }
        assertEquals("Ajouter un biberon", add.text(R.id.fragmentAddBottleTitle))
        add.click(R.id.fragmentAddBottleButtonFormulaMilk)
        // The typed 150 is shown back as "150 ml" once the field submits.
        add.type(R.id.fragmentAddBottleQuantityEditText, "150")
        // The save button is waited for until it becomes visible before it is used.
        idleUntil { add.findViewById<View>(R.id.fragmentAddBottleButtonSaveButton).visibility == View.VISIBLE }
        assertEquals("150 ml", add.text(R.id.fragmentAddBottleQuantityEditText))
        pickDateAndTime(add.findViewById(R.id.fragmentAddBottleDateEditText), date(2, 14, 21))
        // Waits until the view model holds the picked minute, since the picker's result reaches
        // the state asynchronously.
        idleUntil { (shown(tracker) as AddBottleFragment).viewModel.currentState().date.minuteStamp == date(2, 14, 21).minuteStamp }
        add.click(R.id.fragmentAddBottleButtonSaveButton)
        tracker.waitFor<FeedingTrackerHomeFragment>()
        val bottle = stored().single() as BottleSession
        // The date is compared by minute because picking keeps the starting date's seconds. No
        // note was entered, so note is null.
        assertEquals(listOf(150, MilkType.FORMULA, date(2, 14, 21).minuteStamp, null), listOf(bottle.quantity, bottle.milkType, bottle.startDateTime.minuteStamp, bottle.note))
    }

    @Test
    fun editingABottleReplacesIt() {
        val old = BottleSession(startDateTime = date(3, 2), milkType = MilkType.BREAST, quantity = 90, note = "Hoquet")
        val tracker = app.openTracker(old)
        editRow(tracker.waitFor<FeedingTrackerHomeFragment>(), R.id.fragmentFeedingTrackerHomeRecyclerView, 0)
        val edit = tracker.waitFor<AddBottleFragment>()
        // The prefilled note shows that the form has loaded the old bottle.
        idleUntil { edit.text(R.id.fragmentAddBottleAddNoteEditText) == "Hoquet" }
        assertEquals("Modifier le biberon", edit.text(R.id.fragmentAddBottleTitle))
        edit.type(R.id.fragmentAddBottleQuantityEditText, "110")
        idleUntil { edit.text(R.id.fragmentAddBottleQuantityEditText) == "110 ml" }
        edit.click(R.id.fragmentAddBottleButtonSaveButton)
        tracker.waitFor<FeedingTrackerHomeFragment>()
        val bottle = stored().single() as BottleSession
        // Only the quantity changed: the milk type, the exact start date and the note are carried
        // over.
        assertEquals(listOf(110, MilkType.BREAST, date(3, 2), "Hoquet"), listOf(bottle.quantity, bottle.milkType, bottle.startDateTime, bottle.note))
        // A new id shows that the edit replaced the session instead of updating it in place.
        assertTrue(bottle.id != old.id)
    }

    @Test
    fun aNoteIsRefusedEmptyThenSavedWithTheBottle() {
        val tracker = app.openTracker()
        tracker.waitFor<FeedingTrackerHomeFragment>().click(R.id.fragmentFeedingTrackerHomeBottleButton)
        val add = tracker.waitFor<AddBottleFragment>()
        add.type(R.id.fragmentAddBottleQuantityEditText, "80")
        add.click(R.id.fragmentAddBottleAddNoteButton)
        val note = tracker.waitFor<AddNoteBreastFeedingFragment>()
        // An empty note is refused, so after the queued work runs the note editor is still on top.
        note.click(R.id.fragmentAddNoteBreastFeedingSaveComment)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(tracker) is AddNoteBreastFeedingFragment)
        note.findViewById<EditText>(R.id.fragmentAddNoteBreastFeedingEditText).setText("Bu lentement")
        note.click(R.id.fragmentAddNoteBreastFeedingSaveComment)
        tracker.waitFor<AddBottleFragment>()
        // Back on the bottle form, its state holds the note before the bottle itself is saved.
        idleUntil { (shown(tracker) as AddBottleFragment).viewModel.currentState().editingNote == "Bu lentement" }
        add.click(R.id.fragmentAddBottleButtonSaveButton)
        tracker.waitFor<FeedingTrackerHomeFragment>()
        assertEquals("Bu lentement", stored().single().note)
    }

    @Test
    fun theTimerCountsEachSideInTurnPlaysTheSoundAndSavesBothSides() {
        val tracker = app.openTracker()
        tracker.waitFor<FeedingTrackerHomeFragment>().click(R.id.fragmentFeedingTrackerHomeBreastButton)
        val timer = tracker.waitFor<RecordBreastFeedingFragment>()
        val state = { (shown(tracker) as RecordBreastFeedingFragment).viewModel.currentState() }
        idleUntil { dialogsWith(R.id.dialogAddBreastFeedingCloseButton) == 1 }
        // Each click flips the sound setting: the first turns it on and the second turns it off
        // again.
        timer.click(R.id.fragmentRecordBreastFeedingSoundImage)
        assertEquals(R.drawable.ic_sound_enable,
            shadowOf(timer.findViewById<ImageView>(R.id.fragmentRecordBreastFeedingSoundImage).drawable).createdFromResId)
        timer.click(R.id.fragmentRecordBreastFeedingSoundImage)
        assertEquals(R.drawable.ic_sound_disable,
            shadowOf(timer.findViewById<ImageView>(R.id.fragmentRecordBreastFeedingSoundImage).drawable).createdFromResId)
        timer.click(R.id.fragmentRecordBreastFeedingStartLeftBreastButton)
        // Waits until the left chronometer shows 2 to 9 seconds, which proves it is running.
        idleUntil { timer.text(R.id.fragmentRecordBreastFeedingLeftBreastChronometer).matches(Regex("00:0[2-9]")) }
        timer.click(R.id.fragmentRecordBreastFeedingRightBreastButton)
        idleUntil { state().rightTimer >= 1 }
        // The left value is captured once the right side is counting. After 1.5 s of real time the
        // right side has moved on while the left value is unchanged, so only one side counts at a
        // time.
        val left = state().leftTimer
        Thread.sleep(1500)
        idleUntil { state().rightTimer >= 2 }
        assertEquals(left, state().leftTimer)
        timer.click(R.id.fragmentRecordBreastFeedingSaveButton)
        tracker.waitFor<FeedingTrackerHomeFragment>()
        // Saving stores one breast session per side, so the stored types cover both LEFT and
        // RIGHT.
        assertEquals(setOf(BreastType.LEFT, BreastType.RIGHT), stored().map { (it as BreastSession).breastType }.toSet())
    }

    @Test
    fun aBreastFeedingIsAddedByHandFromTheTimer() {
        val tracker = app.openTracker()
        tracker.waitFor<FeedingTrackerHomeFragment>().click(R.id.fragmentFeedingTrackerHomeBreastButton)
        // Manual entry is reached from the timer screen's add button.
        tracker.waitFor<RecordBreastFeedingFragment>().click(R.id.fragmentRecordBreastFeedingAddBreastButton)
        val add = tracker.waitFor<AddBreastFeedingFragment>()
        assertEquals("Ajouter un allaitement", add.text(R.id.fragmentAddBreastFeedingTitle))
        add.click(R.id.fragmentAddBreastFeedingButtonRightBreast)
        add.type(R.id.fragmentAddBreastFeedingDurationEditText, "12")
        idleUntil { add.text(R.id.fragmentAddBreastFeedingDurationEditText) == "12 min" }
        pickDateAndTime(add.findViewById(R.id.fragmentAddBreastFeedingDateEditText), date(4, 9, 6))
        // date(4, 9, 6) is 9 May at 06:30, matched to the minute.
        idleUntil { (shown(tracker) as AddBreastFeedingFragment).viewModel.currentState().date.minuteStamp == date(4, 9, 6).minuteStamp }
        add.click(R.id.fragmentAddBreastFeedingButtonSaveButton)
        tracker.waitFor<FeedingTrackerHomeFragment>()
        val breast = stored().single() as BreastSession
        assertEquals(listOf(12, BreastType.RIGHT, date(4, 9, 6).minuteStamp), listOf(breast.duration, breast.breastType, breast.startDateTime.minuteStamp))
    }

    @Test
    fun nextOpensTheMonthPickerWhoseRowOpensThatMonthNewestFirst() {
        val tracker = app.openTracker(
            BottleSession(startDateTime = date(5, 1), milkType = MilkType.BREAST, quantity = 90),
            BreastSession(startDateTime = date(6, 1), duration = 10, breastType = BreastType.LEFT),
            BottleSession(startDateTime = date(6, 3), milkType = MilkType.FORMULA, quantity = 60))
        // With sessions in June and July, Next opens the month picker.
        tracker.waitFor<FeedingTrackerHomeFragment>().click(R.id.fragmentFeedingTrackerHomeNextButton)
        val picker = rows(tracker.waitFor<FeedingTrackerSelectionFragment>(), R.id.fragmentFeedingTrackerSelectionRecyclerView)
        // single() fails unless exactly one row is labelled July, the zero-based month 6.
        val july = (0 until picker.adapter!!.itemCount).single {
            picker.findViewHolderForAdapterPosition(it)!!.itemView.text(R.id.itemFeedingTrackerSelectionMonth) == "July"
        }
        picker.findViewHolderForAdapterPosition(july)!!.itemView.performClick()
        val detail = tracker.waitFor<FeedingTrackerDetailFragment>()
        assertEquals("Suivi des repas : July", detail.text(R.id.fragmentFeedingTrackerDetailTitle))
        val list = rows(detail, R.id.fragmentFeedingTrackerDetailRecyclerView)
        // 3 July comes before 1 July: newest first.
        assertEquals(listOf(date(6, 3), date(6, 1)),
            (list.adapter as ListAdapter<*, *>).currentList.map { (it as FeedingSession).startDateTime })
    }

    @Test
    fun aBreastFeedingIsEditedByHandFromTheOnlyMonth() {
        val tracker = app.openTracker(BreastSession(startDateTime = date(7, 20), duration = 10, breastType = BreastType.LEFT))
        // With only one stored month, Next leads straight to that month's detail, with no picker
        // in between.
        tracker.waitFor<FeedingTrackerHomeFragment>().click(R.id.fragmentFeedingTrackerHomeNextButton)
        editRow(tracker.waitFor<FeedingTrackerDetailFragment>(), R.id.fragmentFeedingTrackerDetailRecyclerView, 0)
        val edit = tracker.waitFor<AddBreastFeedingFragment>()
        idleUntil { edit.text(R.id.fragmentAddBreastFeedingDurationEditText) == "10 min" }
        assertEquals("Modifier l’allaitement", edit.text(R.id.fragmentAddBreastFeedingTitle))
        edit.click(R.id.fragmentAddBreastFeedingButtonRightBreast)
        edit.click(R.id.fragmentAddBreastFeedingAddNoteButton)
        edit.findViewById<EditText>(R.id.fragmentAddBreastFeedingAddNoteEditText).setText("Endormi")
        // Waits until the side change reaches the view model before saving.
        idleUntil { (shown(tracker) as AddBreastFeedingFragment).viewModel.currentState().breastType == BreastType.RIGHT }
        edit.click(R.id.fragmentAddBreastFeedingButtonSaveButton)
        // Saving returns to the detail screen the edit came from, not to home.
        tracker.waitFor<FeedingTrackerDetailFragment>()
        val breast = stored().single() as BreastSession
        // date(7, 20) is 20 August. The duration and date are kept, while the side and the note
        // take their new values.
        assertEquals(listOf(10, BreastType.RIGHT, date(7, 20), "Endormi"), listOf(breast.duration, breast.breastType, breast.startDateTime, breast.note))
    }

    @Test
    fun exportWritesTheMonthAsHtmlAndSharesIt() {
        val tracker = app.openTracker(BottleSession(startDateTime = date(8, 2, 9), milkType = MilkType.FORMULA, quantity = 150))
        tracker.waitFor<FeedingTrackerHomeFragment>().click(R.id.fragmentFeedingTrackerHomeNextButton)
        val detail = tracker.waitFor<FeedingTrackerDetailFragment>()
        // Waits for the month's row to be shown before exporting.
        rows(detail, R.id.fragmentFeedingTrackerDetailRecyclerView)
        detail.click(R.id.fragmentFeedingTrackerDetailExportButton)
        var chooser: Intent? = null
        // The export starts a chooser, and the send intent it wraps is read from EXTRA_INTENT.
        idleUntil { shadowOf(tracker).nextStartedActivity?.also { chooser = it } != null }
        val share = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, "text/html", "Suivi des repas"),
            listOf(share.action, share.type, share.getStringExtra(Intent.EXTRA_SUBJECT)))
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The file is shared through the app's FileProvider authority.
        assertEquals("${tracker.packageName}.fileprovider", uri.authority)
        // The export is written to the app's external Documents directory, named after the month:
        // suivi-September.html for month 8.
        val file = File(tracker.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "suivi-September.html")
        assertEquals(uri.lastPathSegment, file.name)
        val html = file.readText()
        // The bottle at date(8, 2, 9), 2 September at 9:30, appears under the month title and the
        // day heading as a list item that starts with its quantity and time.
        assertTrue(html, html.contains("<h1>Suivi des repas : September</h1><h2>September 2, 2026</h2><ul><li>150 ml - 9:30"))
        assertTrue(html, html.contains(" : biberon (Lait infantile)</li></ul></body></html>"))
    }
}
