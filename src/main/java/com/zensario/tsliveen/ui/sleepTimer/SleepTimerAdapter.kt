/*
 * Shows a list of sleep-timer durations as tappable rows. The owner submits a list of Duration
 * values, and DiffUtil uses SleepItemsComparator to work out what changed. Each view holder labels
 * its row and, on tap, passes the duration and that same label to the onClick callback given to
 * the constructor.
 */
package com.zensario.tsliveen.ui.sleepTimer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zensario.tsliveen.databinding.SleepTimerItemBinding
import java.time.Duration

class SleepTimerAdapter(private val onClick: (Duration, String) -> Unit) :
    ListAdapter<Duration, SleepTimerAdapter.SleepTimerItemViewHolder>(SleepItemsComparator) {

    override fun onBindViewHolder(holder: SleepTimerItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): SleepTimerItemViewHolder {
        val binding = SleepTimerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SleepTimerItemViewHolder(binding)
    }

    inner class SleepTimerItemViewHolder(private val binding: SleepTimerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(duration: Duration) {
            // Durations under an hour are labelled in minutes, exactly 60 minutes is labelled in
            // the singular, and longer ones are labelled in whole hours: 30 minutes gives "30
            // minutes", 60 gives "1 hour", and 120 gives "2 hours".
            val s = when{
                duration.toMinutes() < 60 -> "${duration.toMinutes()} minutes"
                duration.toMinutes() == 60L -> "${duration.toHours()} hour"
                else -> "${duration.toHours()} hours"
            }
            binding.itemTextView.text = s

            // The listener is set again on every bind because holders are recycled, so each tap
            // reports this row's duration and label.
            binding.root.setOnClickListener {
                onClick.invoke(duration, s)
            }
        }
    }

    object SleepItemsComparator : DiffUtil.ItemCallback<Duration>() {
        override fun areContentsTheSame(oldItem: Duration, newItem: Duration): Boolean {
            return oldItem == newItem
        }

        /**
         * Rows count as the same item when their lengths match to the millisecond, while content
         * equality uses Duration's own equals.
         */
        override fun areItemsTheSame(oldItem: Duration, newItem: Duration): Boolean {
            return oldItem.toMillis() == newItem.toMillis()
        }
    }
}
