/*
 * DiffUtil item callback for FeedingSession entries; both areItemsTheSame and areContentsTheSame
 * answer false for any pair, whatever the two sessions hold.
 */
package com.garrezo.neufmois.feedingtracker.presentation.feedingtrackerhome

import androidx.recyclerview.widget.DiffUtil

import com.garrezo.neufmois.feedingtracker.data.FeedingSession

internal class FeedingTrackerDiffUtils : DiffUtil.ItemCallback<FeedingSession>() {
    override fun areItemsTheSame(oldItem: FeedingSession, newItem: FeedingSession): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: FeedingSession, newItem: FeedingSession): Boolean {
        return false
    }
}
