/*
 * Stores feeding sessions as JSON, one file per calendar month, in a directory the caller passes,
 * and reads them back for lists and month pickers. Each write finds the file from the month of the
 * session's start date, then reads and rewrites that whole file. It returns an already completed
 * Single, so the file work runs when the method is called, not when it is subscribed. An edit is a
 * delete followed by an add. The class also keeps three pop-up flags in Storage.
 */
package com.garrezo.neufmois.feedingtracker.data

import com.garrezo.neufmois.app.data.Storage
import com.google.gson.Gson
import rx.Single
import java.io.File
import java.io.FileInputStream
import java.util.Calendar

const val directoryName = "MealsJson"

class FeedingTrackerRepository constructor(
    private val gson: Gson,
    private val storage: Storage
) {

    /**
     * Appends the bottle to its month's file. If no file exists, it creates one holding just this
     * bottle.
     */
    fun addBottle(bottle: BottleSession, directoryPath: File): Single<Boolean> {
        calendar.time = bottle.startDateTime
        // Calendar.MONTH is zero-based, so a bottle from March goes to the file named "2".
        val month = calendar.get(Calendar.MONTH)
        // The file name is only the month number, so sessions from the same month of different
        // years share one file.
        val mealsFile = File(directoryPath, month.toString())

        return if (mealsFile.exists()) {
            saveBottleSessionInExistingJsonFile(mealsFile, bottle)
        } else {
            // The file's date is the first session stored in it; later additions keep that date.
            val mealsJson = MealsJson(
                date = bottle.startDateTime,
                bottleSessions = listOf(bottle)
            )
            saveMealsInJsonFile(file = mealsFile, meals = mealsJson)
        }
    }

    /**
     * The delete runs as soon as this is called. The add runs only when the returned Single is
     * subscribed.
     */
    fun editBottle(
        previousBottle: BottleSession,
        newBottle: BottleSession,
        directoryPath: File
    ): Single<Boolean> =
        deleteBottle(previousBottle, directoryPath)
            .flatMap { addBottle(newBottle, directoryPath) }

    /**
     * Removes the bottle by data-class equality, so every field, id included, must match the
     * stored one. A missing file makes readText throw.
     */
    fun deleteBottle(bottle: BottleSession, directoryPath: File): Single<Boolean> {
        calendar.time = bottle.startDateTime
        val month = calendar.get(Calendar.MONTH)
        val mealsFile = File(directoryPath, month.toString())
        val json = mealsFile.readText()
        val meals = gson.fromJson(json, MealsJson::class.java)

        val bottles = meals.bottleSessions.toMutableList()
        bottles.remove(bottle)

        val mealsJson = MealsJson(
            date = meals.date,
            bottleSessions = bottles,
            breastSessions = meals.breastSessions
        )
        // When the month has no sessions left, the file is deleted and the result of File.delete
        // is returned instead of true.
        return if (meals.breastSessions.isEmpty() && bottles.isEmpty()) {
            Single.just(mealsFile.delete())
        } else {
            saveMealsInJsonFile(mealsFile, mealsJson)
        }
    }

    /**
     * The left session is written when this is called. The right one is written only when the
     * returned Single is subscribed.
     */
    fun addTwoBreastFeedings(
        leftBreastSession: BreastSession,
        rightBreastSession: BreastSession,
        directoryPath: File
    ): Single<Boolean> =
        addBreastFeeding(leftBreastSession, directoryPath)
            .flatMap { addBreastFeeding(rightBreastSession, directoryPath) }

    /**
     * Same flow as addBottle: the session is appended to its month's file, or a new file is
     * created with an empty bottle list.
     */
    fun addBreastFeeding(breast: BreastSession, directoryPath: File): Single<Boolean> {
        calendar.time = breast.startDateTime
        val month = calendar.get(Calendar.MONTH)
        val mealsFile = File(directoryPath, month.toString())

        return if (mealsFile.exists()) {
            saveBreastSessionInExistingJsonFile(mealsFile, breast)
        } else {
            val mealsJson = MealsJson(
                date = breast.startDateTime,
                bottleSessions = emptyList(),
                breastSessions = listOf(breast)
            )
            saveMealsInJsonFile(file = mealsFile, meals = mealsJson)
        }
    }

    fun editBreastFeeding(
        previousBreastSession: BreastSession,
        newBreastFeeding: BreastSession,
        directoryPath: File
    ): Single<Boolean> =
        deleteBreastFeeding(previousBreastSession, directoryPath)
            .flatMap { addBreastFeeding(newBreastFeeding, directoryPath) }

    /**
     * Mirrors deleteBottle for breast sessions and is only reached through editBreastFeeding.
     */
    private fun deleteBreastFeeding(
        breastFeeding: BreastSession,
        directoryPath: File
    ): Single<Boolean> {
        calendar.time = breastFeeding.startDateTime
        val month = calendar.get(Calendar.MONTH)
        val mealsFile = File(directoryPath, month.toString())
        val json = mealsFile.readText()
        val meals = gson.fromJson(json, MealsJson::class.java)

        val breasts = meals.breastSessions.toMutableList()
        breasts.remove(breastFeeding)

        val mealsJson = MealsJson(
            date = meals.date,
            bottleSessions = meals.bottleSessions,
            breastSessions = breasts
        )
        return if (meals.bottleSessions.isEmpty() && breasts.isEmpty()) {
            Single.just(mealsFile.delete())
        } else {
            saveMealsInJsonFile(mealsFile, mealsJson)
        }
    }

    /**
     * Overwrites the file with the full JSON and reports true. A write failure throws from this
     * call rather than reaching the Single.
     */
    fun saveMealsInJsonFile(file: File, meals: MealsJson): Single<Boolean> {
        val json = gson.toJson(meals)
        file.writeText(json)
        return Single.just(true)
    }

    fun saveBottleSessionInExistingJsonFile(file: File, bottle: BottleSession): Single<Boolean> {
        val json = FileInputStream(file).bufferedReader().use { it.readText() }
        val meals = gson.fromJson(json, MealsJson::class.java)
        val bottleSessions = meals.bottleSessions.toMutableList()
        bottleSessions.add(bottle)
        // Keeps the bottle list newest first; the breast list is written back unchanged.
        bottleSessions.sortByDescending { it.startDateTime.time }
        return saveMealsInJsonFile(
            file,
            MealsJson(
                date = meals.date,
                bottleSessions = bottleSessions,
                breastSessions = meals.breastSessions
            )
        )
    }

    fun saveBreastSessionInExistingJsonFile(file: File, breast: BreastSession): Single<Boolean> {
        val json = FileInputStream(file).bufferedReader().use { it.readText() }
        val meals = gson.fromJson(json, MealsJson::class.java)
        val breastSessions = meals.breastSessions.toMutableList()
        breastSessions.add(breast)
        breastSessions.sortByDescending { it.startDateTime.time }
        return saveMealsInJsonFile(
            file,
            MealsJson(
                date = meals.date,
                bottleSessions = meals.bottleSessions,
                breastSessions = breastSessions
            )
        )
    }

    /**
     * Returns up to two sessions. It picks the month file with the latest stored date, converts it
     * with toMeals, and takes that file's two newest sessions by start time. With files dated 5
     * January and 2 March, only the March sessions are considered.
     */
    fun getLastMeals(directoryPath: File): Single<List<FeedingSession>> {
        val meals = mutableListOf<Meals>()
        // listFiles returns null when directoryPath is not a directory, and then this call throws.
        directoryPath.listFiles().forEach {
            FileInputStream(it).bufferedReader()
                .use { reader ->
                    val json = reader.readText()
                    val mealsJson = gson.fromJson(json, MealsJson::class.java)
                    meals.add(mealsJson.toMeals())
                }
        }

        return if (meals.isEmpty()) {
            Single.just(emptyList())
        } else {
            Single.just(
                meals.sortedByDescending { it.date.time }.first().sessions
                    .sortedByDescending { it.startDateTime.time }
                    .take(2)
            )
        }
    }

    /**
     * month is the zero-based Calendar value used as the file name. A month with no file gives an
     * empty list.
     */
    fun getMealsOfSelectedMonth(month: Int, directoryPath: File): Single<List<FeedingSession>> {
        val mealsFile = File(directoryPath, month.toString())
        return if (mealsFile.exists()) {
            mealsFile.bufferedReader().use { reader ->
                val json = reader.readText()
                val mealsMonth = gson.fromJson(json, MealsJson::class.java)
                val feedingSessions = mealsMonth.toMeals().sessions
                Single.just(feedingSessions.sortedByDescending { it.startDateTime.time })
            }
        } else {
            Single.just(emptyList())
        }
    }

    /**
     * Gives the month of the stored date only when exactly one month file exists. With zero or
     * several files the result is null.
     */
    fun getNumberOfMonthsInfo(directoryPath: File): Single<Int?> =
        if (directoryPath.listFiles().size == 1) {
            val mealsFile = directoryPath.listFiles().first()
            val json = mealsFile.bufferedReader().use { it.readText() }
            val mealsJson = gson.fromJson(json, MealsJson::class.java)
            // Uses a fresh Calendar here rather than the shared one.
            val calendar = Calendar.getInstance()
            calendar.time = mealsJson.date
            Single.just(calendar.get(Calendar.MONTH))
        } else {
            Single.just(null)
        }

    /**
     * Lists months in listFiles order, which is unsorted. Each month is taken from the file's
     * stored date, not its file name.
     */
    fun getMonths(directoryPath: File): Single<List<Int>> {
        val months = mutableListOf<Int>()
        directoryPath.listFiles().forEach {
            val json = it.bufferedReader().use { it.readText() }
            val meals = gson.fromJson(json, MealsJson::class.java)
            val calendar = Calendar.getInstance()
            calendar.time = meals.date
            months.add(calendar.get(Calendar.MONTH))
        }
        return Single.just(months)
    }

    /**
     * The three pop-up flags are read and written straight through Storage.
     */
    fun setFeedingTrackerHomePopUp(isShown: Boolean) {
        storage.feedingTrackingHomePopupIsShown = isShown
    }

    fun getFeedingTrackerHomePopUp(): Boolean = storage.feedingTrackingHomePopupIsShown

    fun setRecordBreastFeedingPopUp(isShown: Boolean) {
        storage.recordBreastFeedingPopupIsShown = isShown
    }

    fun getRecordBreastFeedingPopUp(): Boolean = storage.recordBreastFeedingPopupIsShown

    fun setAddBottlePopUp(isShown: Boolean) {
        storage.addBottlePopupIsShown = isShown
    }

    fun getAddBottlePopUp(): Boolean = storage.addBottlePopupIsShown

    /**
     * One Calendar shared by every instance for the month lookups in the add and delete paths.
     */
    companion object {
        private val calendar: Calendar = Calendar.getInstance()
    }

}
