/*
 * Shows feeding sessions in a RecyclerView list, with FeedingTrackerDiffUtils deciding which rows
 * changed. Each bind fills a row from one BottleSession or BreastSession and decides whether to
 * show a day header by comparing the session with the one above it. That comparison reuses two
 * adapter-level Calendar fields, which each bind overwrites before reading. The edit button on
 * each row hands its session to the onItemClick callback.
 */
package com.garrezo.neufmois.feedingtracker.presentation.feedingtrackerhome

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garrezo.neufmois.R
import com.garrezo.neufmois.app.util.getDefaultTime
import com.garrezo.neufmois.app.util.getFullDate
import com.garrezo.neufmois.feedingtracker.data.BottleSession
import com.garrezo.neufmois.feedingtracker.data.BreastSession
import com.garrezo.neufmois.feedingtracker.data.FeedingSession
import java.util.Calendar
import java.util.Date

class FeedingTrackerAdapter(
    var onItemClick: (feedingSession: FeedingSession) -> Unit
) : ListAdapter<FeedingSession, FeedingTrackerAdapter.FeedingTrackerViewHolder>(FeedingTrackerDiffUtils()) {

    /**
     * These calendars serve as scratch space for the day comparison in bind and hold no meaning
     * between calls.
     */
    private val previousCalendar: Calendar = Calendar.getInstance()
    private val currentCalendar: Calendar = Calendar.getInstance()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedingTrackerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_feeding_tracker, parent, false)

        return FeedingTrackerViewHolder(view)
    }

    override fun onBindViewHolder(holder: FeedingTrackerViewHolder, position: Int) {
        val item = getItem(position)

        holder.bind(item, position)
    }

    /**
     * The holder is inner so that it can reach getItem, itemCount, the shared calendars and
     * onItemClick.
     */
    inner class FeedingTrackerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: FeedingSession, position: Int) {
            // Only the final row shows this extra view. The else branch is needed because rows are
            // recycled and may still show it from an earlier position.
            if (position == itemCount - 1) {
                itemView.findViewById<View>(R.id.itemFeedingTrackerViewTwo).visibility = View.VISIBLE
            } else itemView.findViewById<View>(R.id.itemFeedingTrackerViewTwo).visibility = View.GONE

            // The date header is only shown when the day differs from the session above
            (if (position > 0) getItem(position - 1) else null)?.apply {
                // Inside apply the receiver is the previous session, so the bare startDateTime is
                // that session's start. Position 0 has no previous item, so the ?: branch always
                // gives the first row a header.
                previousCalendar.time = startDateTime
                currentCalendar.time = item.startDateTime

                // Both fields must match. For example, 1 Jan of two different years both have
                // DAY_OF_YEAR 1, but the years differ, so the header is shown.
                if (previousCalendar[Calendar.DAY_OF_YEAR] == currentCalendar[Calendar.DAY_OF_YEAR]
                    && previousCalendar[Calendar.YEAR] == currentCalendar[Calendar.YEAR]) {
                    setDateVisible(false, item.startDateTime)
                } else {
                    setDateVisible(true, item.startDateTime)
                }
            } ?: setDateVisible(true, item.startDateTime)

            when (item) {
                is BottleSession -> {
                    itemView.findViewById<TextView>(R.id.itemFeedingTrackerFeedingType).text =
                        itemView.context.getString(R.string.feeding_tracking_bottle)

                    itemView.findViewById<TextView>(R.id.itemFeedingTrackerMilkType).text =
                        when (item.milkType) {
                            BottleSession.MilkType.BREAST -> itemView.context.getString(R.string.feeding_tracking_breast_milk)
                            BottleSession.MilkType.FORMULA -> itemView.context.getString(R.string.feeding_tracking_formula_milk)
                        }

                    // The quantity and the formatted start time fill this string's placeholders,
                    // in that order.
                    itemView.findViewById<TextView>(R.id.itemFeedingTrackerTime).text =
                        itemView.context.getString(
                            R.string.item_feeding_tracking__milk_quantity_hour,
                            item.quantity,
                            item.startDateTime.getDefaultTime()
                        )
                }
                is BreastSession -> {
                    // The milk-type text is cleared because a recycled row may still hold text
                    // from a bottle session.
                    itemView.findViewById<TextView>(R.id.itemFeedingTrackerMilkType).text = ""
                    itemView.findViewById<TextView>(R.id.itemFeedingTrackerFeedingType).text =
                        when (item.breastType) {
                            BreastSession.BreastType.LEFT -> itemView.context.getString(R.string.feeding_tracking_left_breast)
                            BreastSession.BreastType.RIGHT -> itemView.context.getString(R.string.feeding_tracking_right_breast)
                        }

                    // The duration and the start time fill this string's placeholders, in that
                    // order.
                    itemView.findViewById<TextView>(R.id.itemFeedingTrackerTime).text =
                        itemView.context.getString(
                            R.string.item_feeding_tracking_duration_hour,
                            item.duration,
                            item.startDateTime.getDefaultTime()
                        )
                }
            }

            // The listener is set again on every bind so that it captures the row's current item,
            // not one left from a recycled row.
            itemView.findViewById<ImageView>(R.id.itemFeedingTrackerEditButton).setOnClickListener {
                onItemClick(item)
            }
        }

        private fun setDateVisible(isVisible: Boolean, date: Date) {
            if (isVisible) {
                // isToday checks against the current date. Any other day is shown as getFullDate
                // text.
                if (DateUtils.isToday(date.time))
                    itemView.findViewById<TextView>(R.id.itemFeedingTrackerDate).text =
                        itemView.context.getString(R.string.feeding_tracking_today)
                else
                    itemView.findViewById<TextView>(R.id.itemFeedingTrackerDate).text =
                        date.getFullDate()

                itemView.findViewById<TextView>(R.id.itemFeedingTrackerDate).visibility = View.VISIBLE
            } else itemView.findViewById<TextView>(R.id.itemFeedingTrackerDate).visibility = View.GONE
        }
    }
}
