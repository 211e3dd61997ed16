/*
 * Checks the feeding tracker's storage and formatting rules without any screen. Sessions go
 * through the repository into a per-profile meals directory, one file per zero-based month, and
 * are read back newest first. An edit replaces a session by deleting it and adding its successor.
 * ExportData groups a month's sessions by day with their labels, and the timer text is checked in
 * a time zone offset by half an hour. Storage tests first call signedIn(), and reads and edits are
 * made blocking so the assertions see the finished result.
 */
package com.garrezo.neufmois.feedingtracker

import com.garrezo.neufmois.AppRule
import com.garrezo.neufmois.app.util.getMinutesSeconds
import com.garrezo.neufmois.feedingtracker.data.BottleSession
import com.garrezo.neufmois.feedingtracker.data.BottleSession.MilkType
import com.garrezo.neufmois.feedingtracker.data.BreastSession
import com.garrezo.neufmois.feedingtracker.data.BreastSession.BreastType
import com.garrezo.neufmois.feedingtracker.data.ExportData
import java.io.File
import java.util.Date
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FeedingTrackerRulesTest {
    @get:Rule val app = AppRule()

    /**
     * Signs up before resolving the directory, because mealsDirectory() casts the current user and
     * fails when nobody is signed in.
     */
    private fun signedIn(): File {
        app.signUp()
        return mealsDirectory()
    }

    @Test
    fun eachMonthHasOneFileAndAMonthWithoutOneReadsEmpty() {
        val dir = signedIn()
        val repo = repository()
        repo.addBottle(BottleSession(startDateTime = date(2, 10), milkType = MilkType.BREAST, quantity = 90), dir)
        repo.addBreastFeeding(BreastSession(startDateTime = date(2, 1), duration = 5, breastType = BreastType.LEFT), dir)
        repo.addBreastFeeding(BreastSession(startDateTime = date(10, 4), duration = 7, breastType = BreastType.RIGHT), dir)
        // date() months are zero-based and files are named by that index, so 10 and 1 March share
        // file "2" and 4 November gets file "10".
        assertEquals(setOf("2", "10"), dir.list()!!.toSet())
        assertEquals(2, repo.getMealsOfSelectedMonth(2, dir).toBlocking().value().size)
        // Month 5 was never written, so it has no file and reads as an empty list instead of
        // failing.
        assertEquals(emptyList<Any>(), repo.getMealsOfSelectedMonth(5, dir).toBlocking().value())
    }

    @Test
    fun sessionsOfBothKindsComeNewestFirstWhateverTheirOrderOfEntry() {
        val dir = signedIn()
        val repo = repository()
        repo.addBreastFeeding(BreastSession(startDateTime = date(4, 1, 7), duration = 5, breastType = BreastType.LEFT), dir)
        repo.addBottle(BottleSession(startDateTime = date(4, 1, 9), milkType = MilkType.BREAST, quantity = 90), dir)
        repo.addBreastFeeding(BreastSession(startDateTime = date(4, 1, 12), duration = 6, breastType = BreastType.LEFT), dir)
        repo.addBottle(BottleSession(startDateTime = date(4, 1, 6), milkType = MilkType.FORMULA, quantity = 70), dir)
        // The sessions were entered at 7, 9, 12 and 6 o'clock across both kinds, and they come
        // back sorted by start time, descending.
        assertEquals(listOf(date(4, 1, 12), date(4, 1, 9), date(4, 1, 7), date(4, 1, 6)),
            repo.getMealsOfSelectedMonth(4, dir).toBlocking().value().map { it.startDateTime })
    }

    @Test
    fun anEditDeletesTheOldSessionThenAddsTheNewOneAndAnEmptiedMonthGoes() {
        val dir = signedIn()
        val repo = repository()
        val bottle = BottleSession(startDateTime = date(0, 5), milkType = MilkType.BREAST, quantity = 90)
        // twin differs from bottle only by its id, so the edit below removes only the session
        // whose id matches, and twin stays in month 0.
        val twin = bottle.copy(id = "twin")
        val breast = BreastSession(startDateTime = date(0, 6), duration = 5, breastType = BreastType.LEFT)
        repo.addBottle(bottle, dir)
        repo.addBottle(twin, dir)
        repo.addBreastFeeding(breast, dir)
        repo.editBottle(bottle, bottle.copy(id = "new", startDateTime = date(1, 5)), dir).toBlocking().value()
        repo.editBreastFeeding(breast, breast.copy(id = "moved", startDateTime = date(1, 6)), dir).toBlocking().value()
        assertEquals(listOf("twin"), repo.getMealsOfSelectedMonth(0, dir).toBlocking().value().map { (it as BottleSession).id })
        repo.deleteBottle(twin, dir).toBlocking().value()
        // Deleting the last session of month 0 removes the month's file, not just its contents.
        assertFalse(File(dir, "0").exists())
        // Both edited sessions moved to month 1, and "moved" (day 6) comes before "new" (day 5).
        assertEquals(listOf("moved", "new"), repo.getMealsOfSelectedMonth(1, dir).toBlocking().value()
            .map { (it as? BottleSession)?.id ?: (it as BreastSession).id })
    }

    @Test
    fun exportGroupsTheSessionsByDayWithTheirLabels() {
        val export = ExportData("May", listOf(
            BreastSession(startDateTime = date(4, 3, 20), duration = 15, breastType = BreastType.RIGHT),
            BottleSession(startDateTime = date(4, 2, 8), milkType = MilkType.BREAST, quantity = 120),
            BreastSession(startDateTime = date(4, 3, 7), duration = 9, breastType = BreastType.LEFT)),
            RuntimeEnvironment.getApplication().resources)
        assertEquals("Suivi des repas : May", export.month)
        // The sessions are given out of order, but the days come newest first, and within 3 May
        // the 20:30 feeding precedes the 7:30 one.
        assertEquals(listOf("May 3, 2026", "May 2, 2026"), export.days.keys.toList())
        assertEquals(listOf("15 min" to "Sein droit", "9 min" to "Sein gauche"),
            export.days["May 3, 2026"]!!.map { it.first.substringBefore(" - ") to it.second })
        assertEquals("120 ml" to "biberon (Lait maternel)", export.days["May 2, 2026"]!!.single().let { it.first.substringBefore(" - ") to it.second })
    }

    @Test
    fun theTimerTextIsMinutesAndSecondsInAHalfHourZone() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            // 125_000 ms is 2 min 5 s. Formatted as local time in the +5:30 zone it would read
            // 32:05, so the expected 02:05 shows that the zone offset does not reach the text.
            assertEquals("02:05", Date(125_000).getMinutesSeconds())
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
