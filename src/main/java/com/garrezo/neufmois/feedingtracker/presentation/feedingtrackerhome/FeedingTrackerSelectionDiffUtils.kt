package com.garrezo.neufmois.feedingtracker.presentation.feedingtrackerhome

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are month numbers, so the same number is the same row with the same content.
 */
internal class FeedingTrackerSelectionDiffUtils : DiffUtil.ItemCallback<Int>() {
    override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
        return oldItem == newItem
    }
}
