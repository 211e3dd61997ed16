/*
 * Shows a month number as its full month name in the default locale and reveals an extra view only
 * on the last row. All holders share one Calendar and one formatter, which each bind sets again.
 */
package com.garrezo.neufmois.feedingtracker.presentation.feedingtrackerhome

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrezo.neufmois.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class FeedingTrackerSelectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){



    fun bind(item: Int, isLast: Boolean){
        itemView.findViewById<View>(R.id.itemFeedingTrackerSelectionViewTwo).visibility = if (isLast) View.VISIBLE else View.GONE
        // Day 1 keeps a short month from rolling over into the next one
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // Calendar.MONTH counts from zero, so item 0 renders as January and 11 as December; the
        // year is whatever the shared calendar already held.
        calendar.set(Calendar.MONTH, item)
        itemView.findViewById<TextView>(R.id.itemFeedingTrackerSelectionMonth).text = dateFormat.format(calendar.time)
    }

    companion object {
        private val calendar = Calendar.getInstance()
        private val dateFormat = SimpleDateFormat("MMMM", Locale.getDefault())
    }
}
