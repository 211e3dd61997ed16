/*
 * Turns each home-screen action into a repository call and sends the outcome to the UI through
 * resultRelay as a FeedingTrackerHomeResult. The meal, month and detail queries all read from one
 * per-profile directory, which is resolved once at construction. Their streams are subscribed
 * here, and a failure is only logged, so the UI receives no result on error. The popup flag is
 * read synchronously, and writing it emits nothing. Export fills string resource templates to
 * build HTML: one row per session, one section per day, and all of it wrapped in a page template
 * headed by the month name.
 */
package com.garrezo.neufmois.feedingtracker.domain

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import com.garrezo.neufmois.R
import com.garrezo.neufmois.account.data.User
import com.garrezo.neufmois.account.data.UserRepository
import com.garrezo.neufmois.base.domain.BaseController
import com.garrezo.neufmois.feedingtracker.data.ExportData
import com.garrezo.neufmois.feedingtracker.data.FeedingSession
import com.garrezo.neufmois.feedingtracker.data.FeedingTrackerRepository
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import timber.log.Timber

/**
 * Link between the UI and the repository methods. For the home page
 */
class FeedingTrackerHomeController(private val feedingTrackerRepository: FeedingTrackerRepository, userRepository: UserRepository, context: Context) :
    BaseController<FeedingTrackerHomeAction, FeedingTrackerHomeResult>() {

    /**
     * The user value must already be a User when this controller is built. A null or any other
     * type makes the cast throw during construction.
     */
    private val userId = (userRepository.user.value as User).profileId
    /**
     * getDir creates the directory if it is missing. Naming it after the profile id keeps each
     * profile's data in its own folder.
     */
    private val directoryPath: File = ContextWrapper(context).getDir(userId, Context.MODE_PRIVATE)


    /**
     * Sends each action to one handler. SetPopupInfo writes straight to the repository and
     * produces no result.
     */
    override fun processImpl(action: FeedingTrackerHomeAction) {
        when (action) {
            is FeedingTrackerHomeAction.GetPopupInfo -> getPopupInfo()
            is FeedingTrackerHomeAction.GetMeals -> getLastMeals()
            is FeedingTrackerHomeAction.GoToDetail -> goToDetail()
            is FeedingTrackerHomeAction.GetMonthsOfMeals -> getMonths()
            is FeedingTrackerHomeAction.GetMealsFromMonth -> getMealsFromMonth(action.month)
            is FeedingTrackerHomeAction.SetPopupInfo -> feedingTrackerRepository.setFeedingTrackerHomePopUp(
                action.isShown
            )
            is FeedingTrackerHomeAction.ExportFeedingSessions -> exportFeedingSessions(
                action.month,
                action.sessions,
                action.resources
            )
        }
    }


    private fun getPopupInfo() {
        resultRelay.call(
            FeedingTrackerHomeResult.GotPopupInfo(
                popupIsShown = feedingTrackerRepository.getFeedingTrackerHomePopUp()
            )
        )
    }

    private fun goToDetail() {
        // The month count may be null, which GoToNext accepts as Int?.
        feedingTrackerRepository.getNumberOfMonthsInfo(directoryPath)
            .subscribe(
                {
                    resultRelay.call(
                        FeedingTrackerHomeResult.GoToNext(
                            it
                        )
                    )
                },
                {
                    Timber.e(it)
                }
            )
    }

    private fun getLastMeals() {
        feedingTrackerRepository.getLastMeals(directoryPath)
            .subscribe(
                {
                    // GetMeals and GetMealsFromMonth both emit GotMeals, so a receiver cannot tell
                    // which query produced the list.
                    resultRelay.call(FeedingTrackerHomeResult.GotMeals(it))
                },
                { Timber.e(it) })
    }


    private fun getMonths() {
        feedingTrackerRepository.getMonths(directoryPath).subscribe(
            {
                resultRelay.call(FeedingTrackerHomeResult.GotMonths(it))
            },
            {
                Timber.e(it)
            }
        )
    }

    private fun getMealsFromMonth(month: Int) {
        feedingTrackerRepository.getMealsOfSelectedMonth(month, directoryPath).subscribe(
            {
                resultRelay.call(FeedingTrackerHomeResult.GotMeals(it))
            },
            {
                Timber.e(it)
            }
        )
    }

    private fun exportFeedingSessions(month: Int, sessions: List<FeedingSession>, res: Resources) {

        // The calendar starts at the current date. Only the day and the month are replaced, so the
        // current year is kept. For example, on March 31 with month 1, setting the day first gives
        // February 1, whereas setting the month first would move to March 3 in a non-leap year.
        val calendar = Calendar.getInstance()
        // Avoid rolling over into the next month when today's day doesn't exist in the target month
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.MONTH, month)

        // "MMMM" gives the full month name in the device locale, for example "February" for month
        // 1 in English.
        val monthString =
            SimpleDateFormat("MMMM", Locale.getDefault()).format(calendar.time)

        // ExportData supplies the month label and, for each day, pairs of text that the row
        // template uses.
        val exportData = ExportData(monthString, sessions, res)
        // The page template takes the month label as its first argument and the joined sections as
        // its second.
        val fullHtml = res.getString(
            R.string.suivi_template,
            exportData.month,
            buildSectionsHtml(exportData, res)
        )
        resultRelay.call(FeedingTrackerHomeResult.ExportedFeedingSessions(fullHtml))
    }

    private fun buildSectionsHtml(exportData: ExportData, res: Resources): String {
        // Each day fills one section with its date and its rows. Sections are joined with no
        // separator, so an empty days list produces an empty string.
        return exportData.days.map { (date, sessions) ->
            res.getString(
                R.string.suivi_section,
                date,
                buildRowsHtml(sessions, res)
            )
        }.joinToString(separator = "")
    }

    private fun buildRowsHtml(sessionsText: List<Pair<String, String>>, res: Resources): String {
        // Each pair fills one list item, with first and second passed as template arguments in
        // that order.
        return sessionsText.map { session ->
            res.getString(
                R.string.suivi_list_item,
                session.first,
                session.second
            )
        }.joinToString(separator = "")
    }

}
