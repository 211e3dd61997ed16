/*
 * Shows each contact period as a button in a list, marks the selected ones as activated and passes
 * taps to the selection callback. Submitted lists of SelectableContactPeriod are diffed by
 * ContactPeriodDiffCallback. When only the selection flag of a period changes, the diff hands back
 * a payload string, and the payload overload of onBindViewHolder flips the activated state. Every
 * holder turns periods into button text through the one shared TextMapper.
 */
package com.garrezo.neufmois.careline.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.garrezo.neufmois.R
import com.garrezo.neufmois.careline.data.ContactPeriod
import com.google.android.material.button.MaterialButton

class CarelineContactPeriodSelectorAdapter(
    private val selectionListener: (ContactPeriod) -> Unit
) : ListAdapter<CarelineContactPeriodSelectorAdapter.SelectableContactPeriod, CarelineContactPeriodSelectorAdapter.ViewHolder>(ContactPeriodDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return LayoutInflater.from(parent.context).inflate(R.layout.list_item_careline_contact_period_selector, parent, false).let {
            // Each holder gets the same companion TextMapper instance instead of a new mapper per
            // row.
            ViewHolder(it, TextMapper).apply {
                it.findViewById<MaterialButton>(R.id.listItemCarelineContactPeriodSelectorButton).setOnClickListener {
                    // The position is read when the tap happens, so a recycled holder reports the
                    // period it shows now, not the one it was created for.
                    val item = getItem(adapterPosition)
                    selectionListener(item.data)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindItem(item)
    }

    /**
     * The payload string comes from getChangePayload below and only sets the activated flag.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            payloads.forEach {
                if (it == ChangePayloadSelected) {
                    holder.bindSelected(true)
                } else if (it == ChangePayloadDeselected) {
                    holder.bindSelected(false)
                }
            }
        }

        // The default implementation runs the two-argument onBindViewHolder, so text and activated
        // state are then rebound from the current item as well.
        super.onBindViewHolder(holder, position, payloads)
    }

    class ViewHolder(
        itemView: View,
        private val contactPeriodsTextMapper: ContactPeriodTextMapper
    ) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(item: SelectableContactPeriod) {
            itemView.findViewById<MaterialButton>(R.id.listItemCarelineContactPeriodSelectorButton).text = contactPeriodsTextMapper.invoke(item.data)
            itemView.isActivated = item.isSelected
        }

        fun bindSelected(isSelected: Boolean) {
            itemView.isActivated = isSelected
        }
    }

    class ContactPeriodDiffCallback : DiffUtil.ItemCallback<SelectableContactPeriod>() {
        override fun areItemsTheSame(oldItem: SelectableContactPeriod, newItem: SelectableContactPeriod): Boolean {
            // ContactPeriod is an enum, so identity and equality match: one row per constant.
            return oldItem.data === newItem.data
        }

        override fun areContentsTheSame(oldItem: SelectableContactPeriod, newItem: SelectableContactPeriod): Boolean {
            // Only the flag is compared, because the text is derived from data, which
            // areItemsTheSame has already matched.
            return oldItem.isSelected == newItem.isSelected
        }

        override fun getChangePayload(oldItem: SelectableContactPeriod, newItem: SelectableContactPeriod): Any? {
            // The payload is picked from the old flag alone: old true and new false gives
            // ChangePayloadDeselected, and old false and new true gives ChangePayloadSelected.
            return if (oldItem.isSelected) ChangePayloadDeselected else ChangePayloadSelected
        }
    }

    data class SelectableContactPeriod(
        val data: ContactPeriod,
        val isSelected: Boolean
    )

    companion object {
        @JvmStatic
        val TextMapper = ContactPeriodTextMapper()
        const val ChangePayloadSelected = "ChangePayloadSelected"
        const val ChangePayloadDeselected = "ChangePayloadDeselected"
    }
}
