/*
 * Shows schedule rows in a RecyclerView, each with a circular thumbnail, title, time period,
 * description, live tag and a media bar for play and stop. The diff comparator treats rows with
 * the same stream URL and title as the same item. When only their progress or playing state
 * changes, it emits a MediaBarChange payload, so the payload-aware bind updates just the play
 * button and progress bar. Every other change goes through bind, which sets up the media bar,
 * click handling and the row's accessibility text. Play and stop requests leave the adapter only
 * through the two constructor callbacks.
 */
package com.zensario.tsliveen.ui.schedule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.PodcastsEpisodeItemBinding
import com.zensario.tsliveen.utils.setIdForTest
import com.wd.mobile.core.data.accessibility.isAccessibilityEnabled
import com.wd.mobile.core.domain.schedules.ScheduleItem
import com.wd.mobile.core.ext.getScheduleDurationPeriod
import com.wd.mobile.core.model.IdleState
import com.wd.mobile.core.model.TransportControls
import com.wd.mobile.player.common.MediaProgress

/**
 * onPlayClick receives the schedule of the row that was tapped, while onStopClick carries no item.
 * Both are called from the play button actions, or from the row click when accessibility is
 * enabled.
 */
class SchedulesAdapter(
    private val onStopClick: () -> Unit,
    private val onPlayClick: (ScheduleItem) -> Unit,
) : ListAdapter<ScheduleAdapterItem, SchedulesAdapter.ScheduleItemViewHolder>(
    ScheduleItemWithProgressComparator,
) {

    /**
     * Marker type for partial-update payloads. MediaBarChange carries the new playing state and
     * progress, and a null progress leaves the bar as it was, because updateProgress ignores null.
     */
    interface ShowChangePayload {
        data class MediaBarChange(
            val newState: TransportControls,
            val newProgress: MediaProgress?,
        ) : ShowChangePayload
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ScheduleItemViewHolder {
        val binding =
            PodcastsEpisodeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ScheduleItemViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ScheduleItemViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onBindViewHolder(
        holder: ScheduleItemViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // Only the latest payload is read. An empty list, meaning a full rebind, falls to the else
        // branch.
        when (val payload = payloads.lastOrNull()) {
            is ShowChangePayload.MediaBarChange -> {
                // updateState writes only when the state differs from what the button shows, so
                // repeated payloads with the same state cost nothing.
                holder.updateState(payload.newState)
                holder.updateProgress(payload.newProgress)
            }

            else -> {
                // Without a media bar payload, we do a full bind
                onBindViewHolder(holder, position)
            }
        }
    }

    /**
     * Item identity is streamUrl plus title. For example, a renamed show with the same URL is
     * handled as a removal and an insertion, not as a change.
     */
    object ScheduleItemWithProgressComparator : DiffUtil.ItemCallback<ScheduleAdapterItem>() {
        override fun areItemsTheSame(
            oldItem: ScheduleAdapterItem,
            newItem: ScheduleAdapterItem,
        ): Boolean {
            return (
                oldItem.schedule.streamUrl == newItem.schedule.streamUrl &&
                    oldItem.schedule.title == newItem.schedule.title
            )
        }

        override fun areContentsTheSame(
            oldItem: ScheduleAdapterItem,
            newItem: ScheduleAdapterItem,
        ): Boolean {
            // Schedule, progress and playing state count as content. The schedule's position
            // follows progress, so it is left to the progress check.
            return sameSchedule(oldItem, newItem) &&
                oldItem.progress == newItem.progress &&
                oldItem.playingState == newItem.playingState
        }

        override fun getChangePayload(
            oldItem: ScheduleAdapterItem,
            newItem: ScheduleAdapterItem,
        ): Any? {
            // DiffUtil calls this only when areContentsTheSame is false. A schedule change returns
            // no payload, so the row gets a full bind.
            return if (sameSchedule(oldItem, newItem) &&
                (oldItem.progress != newItem.progress ||
                    oldItem.playingState != newItem.playingState)
            ) {
                // Carries the new values only. The holder overwrites the button state and progress
                // without comparing them to the old item.
                ShowChangePayload.MediaBarChange(newItem.playingState, newItem.progress)
            } else {
                // The base ItemCallback returns null, which sends the row through the full
                // onBindViewHolder path.
                super.getChangePayload(oldItem, newItem)
            }
        }

        /**
         * Copies the new schedule with the old position before comparing, so items that differ
         * only in position count as the same schedule. This needs schedule to be a data class
         * whose equality covers its other fields.
         */
        private fun sameSchedule(oldItem: ScheduleAdapterItem, newItem: ScheduleAdapterItem) =
            oldItem.schedule == newItem.schedule.copy(position = oldItem.schedule.position)
    }

    /**
     * Inner so its click actions can reach the adapter's onPlayClick and onStopClick.
     */
    inner class ScheduleItemViewHolder(private val binding: PodcastsEpisodeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A getter, not a stored field, so each access builds and starts a new spinner. Each bind
         * therefore hands Glide its own placeholder.
         */
        private val progressIndicator: CircularProgressDrawable
            get() {
                val circularProgressDrawable = CircularProgressDrawable(binding.showImage.context)
                circularProgressDrawable.centerRadius = CENTER_RADIUS
                circularProgressDrawable.strokeWidth = STROKE_WIDTH
                circularProgressDrawable.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(
                            binding.showImage.context,
                            R.color.white,
                        ),
                        BlendModeCompat.SRC_ATOP,
                    )

                circularProgressDrawable.start()

                return circularProgressDrawable
            }

        /**
         * Replaces any earlier delegate on the view, so rebinding a recycled row does not stack
         * delegates. The click action is announced with text, and the content description is
         * overridden only when descriptionText is non-empty.
         */
        private fun setAccessibility(
            view: View,
            text: String,
            descriptionText: String? = null,
        ) {
            ViewCompat.setAccessibilityDelegate(
                view,
                object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat,
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        if (!descriptionText.isNullOrEmpty()) {
                            info.contentDescription = descriptionText
                        }

                        info.addAction(
                            AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                AccessibilityNodeInfoCompat.ACTION_CLICK,
                                text,
                            ),
                        )
                    }
                },
            )
        }

        /**
         * Because && binds tighter than ||, the bar is hidden when there is no stream URL and the
         * show is not live, or whenever the show is upcoming. An upcoming show with a URL is still
         * hidden.
         */
        private fun setMediaBar(item: ScheduleAdapterItem) {
            val isCurrentItem = item.schedule.isLive
            val isUpcoming = item.schedule.isUpcoming
            if (item.schedule.streamUrl.isEmpty() && !isCurrentItem || isUpcoming) {
                binding.mediaBar.root.visibility = View.GONE
                binding.root.setOnClickListener(null)
            } else {
                binding.mediaBar.root.visibility = View.VISIBLE
                // Live rows get STOP as the button's idle state, and all other rows get PAUSE.
                binding.mediaBar.playButton.idleState = if (isCurrentItem) {
                        IdleState.STOP
                    } else {
                        IdleState.PAUSE
                    }
                // Hides the button and its children from accessibility services, so the row's own
                // click action is what they see.
                binding.mediaBar.playButton.importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                // Without accessibility, taps go to the button itself. Each action sets the test
                // id of the control it turns into, stop after play and play after stop.
                if (!binding.mediaBar.playButton.context.isAccessibilityEnabled()) {
                    binding.mediaBar.playButton.playButtonAction = {
                        binding.mediaBar.playButton.setIdForTest(R.id.stop_button)
                        onPlayClick.invoke(item.schedule)
                    }
                    binding.mediaBar.playButton.stopButtonAction = {
                        binding.mediaBar.playButton.setIdForTest(R.id.play_button)
                        onStopClick.invoke()
                    }
                }

                updateState(item.playingState)

                // With accessibility on, the whole row acts as the toggle, since the button is
                // hidden from accessibility services.
                if (binding.root.context.isAccessibilityEnabled()) {
                    binding.root.setOnClickListener {
                        // Uses the state the play button currently shows, which payload updates
                        // keep current.
                        if (binding.mediaBar.playButton.state == TransportControls.Play) {
                            onPlayClick.invoke(item.schedule)
                        } else {
                            onStopClick.invoke()
                        }
                    }
                }

                // INVISIBLE, not GONE, so live rows keep the same layout space as other rows.
                binding.mediaBar.elapsedTimeProgress.visibility =
                    if (isCurrentItem) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
                binding.mediaBar.labelEpisodeDuration.visibility =
                    if (isCurrentItem) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }

                // Live shows carry no progress. Null or empty progress clears the values a recycled
                // row kept from its previous show.
                if (!isCurrentItem) {
                    binding.mediaBar.elapsedTimeProgress.setProgress(0)
                    binding.mediaBar.labelEpisodeDuration.text = ""
                    item.progress?.let {
                        if (!it.isEmpty()) {
                            updateProgress(it)
                        }
                    }
                }
            }
        }

        fun bind(item: ScheduleAdapterItem) {
            val schedule = item.schedule
            // Used as the single size Glide loads, so the thumbnail is decoded square at the
            // card's pixel size.
            val cardSize = binding.root.context.resources.getDimensionPixelSize(R.dimen.podcasts_list_card_size)

            // Elevation and radius are set on every bind rather than left to the layout.
            binding.cardHolder.cardElevation = 0f
            binding.cardHolder.radius =
                binding.cardHolder.context.resources.getDimensionPixelSize(R.dimen._40dp)
                    .toFloat()
            // The background colour shows behind the spinner and any transparent parts of the
            // circle-cropped image.
            binding.showImage.setBackgroundColor(item.schedule.backgroundColor)
            // The spinner from progressIndicator shows until the image loads.
            Glide.with(binding.root.context)
                .load(schedule.minibarThumbnailUrl)
                .override(cardSize)
                .placeholder(progressIndicator)
                .circleCrop()
                .into(binding.showImage)

            val isCurrentItem = item.schedule.isLive
            // Both setMediaBar and the next line call updateState with the same state. The second
            // call makes no change, because updateState skips equal states.
            setMediaBar(item)
            updateState(item.playingState)

            binding.showTitle.text = schedule.title
            binding.showPublishedDate.text = schedule.getScheduleDurationPeriod()
            binding.showInfo.text = schedule.description
            // Live rows show the tag and a light grey background. Other rows are reset to white so
            // a recycled row does not keep the grey.
            binding.liveTag.isVisible = isCurrentItem
            if (isCurrentItem) {
                binding.root.setBackgroundResource(R.color.very_light_grey)
            } else {
                binding.root.setBackgroundResource(R.color.white)
            }

            // Must run after the three text views are filled, since the description is read back
            // from them. Example: title "Morning", period "08:00 - 10:00" and info "News" give
            // "Morning 08:00 - 10:00 News".
            setAccessibility(
                binding.root,
                binding.root.context.getString(R.string.schedule_root_accessibility),
                "${binding.showTitle.text} ${binding.showPublishedDate.text} ${binding.showInfo.text}",
            )
        }

        /**
         * A null progress changes nothing. Otherwise percentageProgress goes to the bar and
         * remainingTime to the duration label.
         */
        fun updateProgress(mediaProgress: MediaProgress?) {
            mediaProgress?.let {
                binding.mediaBar.elapsedTimeProgress.setProgress(it.percentageProgress)
                binding.mediaBar.labelEpisodeDuration.text = it.remainingTime
            }
        }

        /**
         * Compares before assigning, so the button's state setter runs only on a real change.
         */
        fun updateState(state: TransportControls) {
            if (state != binding.mediaBar.playButton.state) {
                binding.mediaBar.playButton.state = state
            }
        }
    }

    /**
     * Pixel values given to CircularProgressDrawable for the placeholder spinner's radius and
     * stroke width.
     */
    companion object {
        const val CENTER_RADIUS = 30f
        const val STROKE_WIDTH = 5f
    }
}
