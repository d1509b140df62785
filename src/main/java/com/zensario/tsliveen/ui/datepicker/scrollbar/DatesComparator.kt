/*
 * Tells ListAdapter how to diff date rows. Rows count as the same row when their titles match, and
 * they count as changed when any field differs.
 */
package com.zensario.tsliveen.ui.datepicker.scrollbar

import androidx.recyclerview.widget.DiffUtil

object DatesComparator : DiffUtil.ItemCallback<DatePickerItem>() {
    override fun areItemsTheSame(oldItem: DatePickerItem, newItem: DatePickerItem): Boolean {
        return oldItem.title == newItem.title
    }

    override fun areContentsTheSame(oldItem: DatePickerItem, newItem: DatePickerItem): Boolean {
        return oldItem == newItem
    }

    /**
     * For any changed row the payload is the new isSelected flag, even when only dayOfYear
     * changed.
     */
    override fun getChangePayload(oldItem: DatePickerItem, newItem: DatePickerItem): Any {
        return newItem.isSelected
    }
}
