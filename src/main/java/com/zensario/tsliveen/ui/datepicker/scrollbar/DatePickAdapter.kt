/*
 * Shows a list of DatePickerItem rows in a RecyclerView, and ListAdapter diffs each new list with
 * DatesComparator. A full bind sets the row's title, its selection look and a click listener that
 * passes the item's dayOfYear to onClick. When a row only changed, DatesComparator supplies its
 * new isSelected flag as a Boolean payload, which the payload bind applies through updateState.
 */
package com.zensario.tsliveen.ui.datepicker.scrollbar

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.DatePickerItemViewBinding
import com.zensario.tsliveen.utils.setIdForTest

class DatePickAdapter(
    val onClick: (Int) -> Unit
) : ListAdapter<DatePickerItem, DatePickAdapter.DatePickerViewHolder>(DatesComparator) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DatePickerViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DatePickerItemViewBinding.inflate(
            layoutInflater, parent, false
        )
        return DatePickerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DatePickerViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)
    }

    /**
     * The super call falls through to the full onBindViewHolder, so the whole row is rebound
     * first. Then only the first payload is used, and only if it is a Boolean; any other payload
     * is ignored.
     */
    override fun onBindViewHolder(
        holder: DatePickerViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)

        (payloads.firstOrNull() as? Boolean)?.let {
            holder.updateState(it)
        }
    }

    inner class DatePickerViewHolder(private val binding: DatePickerItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("DiscouragedApi")
        private fun setAutomationId(adapterPosition: Int) {
            itemView.apply {
                val id: Int? = resources
                    .getIdentifier("datePickerTitle$adapterPosition", "id", context.packageName)
                    .takeIf { it > 0 }
                id?. let { setIdForTest(it) }
            }
        }

        fun bind(item: DatePickerItem, adapterPosition: Int) {
            setAutomationId(adapterPosition)
            with(binding) {
                datePickerTitle.text = item.title
                updateState(item.isSelected)
                // The lambda captures this item, so a click reports the day of the row as it was
                // last bound.
                root.setOnClickListener { onClick(item.dayOfYear) }
            }

        }

        /**
         * A selected row gets black_10 text and a visible highlight. An unselected row gets
         * light_grey text, and isVisible = false sets the highlight to GONE.
         */
        fun updateState(isSelected: Boolean) {
            with(binding) {
                val colourRes = if (isSelected) R.color.black_10 else R.color.light_grey
                datePickerTitle.setTextColor(ContextCompat.getColor(root.context, colourRes))
                datePickerHighlightView.isVisible = isSelected
            }
        }
    }
}
