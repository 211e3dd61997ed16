/*
 * Shows a list of month numbers, diffed by FeedingTrackerSelectionDiffUtils, and passes the month
 * of a tapped row to onItemClick.
 */
package com.garrezo.neufmois.feedingtracker.presentation.feedingtrackerhome

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.garrezo.neufmois.R

class FeedingTrackerSelectionAdapter(var onItemClick: ((Int) -> Unit)) : ListAdapter<Int, FeedingTrackerSelectionViewHolder>(FeedingTrackerSelectionDiffUtils()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedingTrackerSelectionViewHolder {
        // The listener is attached once per created view and reads the holder's position at click
        // time, so a recycled row reports the month it now shows.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_feeding_tracker_selection, parent, false)
        val feedingTrackerSelectionViewHolder = FeedingTrackerSelectionViewHolder(v)
        v.setOnClickListener {
            onItemClick(getItem(feedingTrackerSelectionViewHolder.adapterPosition))
        }
        return feedingTrackerSelectionViewHolder
    }


    override fun onBindViewHolder(holder: FeedingTrackerSelectionViewHolder, position: Int) {
        // Only the final row gets isLast true; with three months, position 2 does.
        holder.bind(getItem(position), position == itemCount - 1)
    }
}
