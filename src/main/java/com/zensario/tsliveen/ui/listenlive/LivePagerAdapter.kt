/*
 * Adapts a list of LivePagerUiState items into full-screen live station pages, diffing each new
 * list through LivePageComparator so that pages keep their position by station id. A full bind
 * sets every view and callback from the station and its play state. A changed item can instead
 * arrive as a payload, which refreshes either just the play control or just the station data. Taps
 * on play, stop, live games and live video are passed out through the four constructor callbacks,
 * with the page's LiveStation where one applies.
 */
package com.zensario.tsliveen.ui.listenlive

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.LiveViewPagerLayoutBinding
import com.wd.mobile.core.domain.live.LiveStation
import com.wd.mobile.core.model.TransportControls

class LivePagerAdapter(
    private val onPlay: (LiveStation) -> Unit,
    private val onStop: () -> Unit,
    private val liveGamesClick: (LiveStation) -> Unit,
    private val videoClick: (LiveStation) -> Unit,
) : ListAdapter<LivePagerUiState, LivePagerAdapter.LivePageViewHolder>(LivePageComparator) {

    inner class LivePageViewHolder(
        private val binding: LiveViewPagerLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs on every full bind, so each view and listener is set again and a recycled holder
         * shows nothing from its previous station.
         */
        fun bind(item: LivePagerUiState) {
            updateData(item.station)
            bindPlayView(item.state)

            binding.stationNameImage.isVisible = item.station.stationNameImage != null
            item.station.stationNameImage?.let { binding.stationNameImage.setImageResource(it) }

            // This must come after the visibility line above. The title sits above the station
            // name image when there is one, and above the live games button when there is not.
            binding.labelShowTitle.updateLayoutParams<ConstraintLayout.LayoutParams> {
                bottomToTop =
                    if (binding.stationNameImage.isVisible) binding.stationNameImage.id else binding.liveGamesButton.id
            }

            binding.liveGamesButton.isVisible = item.station.hasLiveGames

            // The button's accessibility and click handler are only set when the station has live
            // games. A hidden button keeps whatever handler it had before.
            if (item.station.hasLiveGames) {
                binding.liveGamesButton.setAccessibility(
                    binding.root.context.getString(R.string.live_games_button_accessibility_action),
                    binding.root.context.getString(R.string.live_games_button_accessibility_description),
                )

                binding.liveGamesButton.setOnClickListener {
                    liveGamesClick.invoke(item.station)
                }
            }

            // These lambdas capture the station of this bind. A Data payload through updateData
            // does not replace them.
            binding.playView.playButtonAction = {
                onPlay.invoke(item.station)
            }

            binding.playView.stopButtonAction = {
                onStop.invoke()
            }

            // A null drawable clears the background.
            binding.rootBackground.background =
                getBackgroundDrawable(item.station.rootBackgroundDrawable)
            binding.homeOverlayShadow.background =
                getDrawableOverlay(item.station.shadowOverlayColors)

            binding.homeBackgroundImage.setImageResource(item.station.backgroundDrawable)
        }

        /**
         * Used both by a full bind and by the State payload. It touches only the play control's
         * state and leaves its text and actions unchanged.
         */
        fun bindPlayView(state: TransportControls) {
            binding.playView.state = state
        }

        private fun getDrawableOverlay(gradientColor: List<Int>): Drawable {
            return GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                gradientColor.toIntArray()
            )
        }

        /**
         * The play button's spoken description is built from the station title and show duration.
         * Because of this, a title change also refreshes accessibility text.
         */
        private fun bindTitle(station: LiveStation) {
            binding.labelShowTitle.setOriginalText(station.title)
            val description = binding.root.context.getString(
                R.string.live_station_play_button_accessibility,
                station.title,
                station.showDuration
            )
            setPlayViewAccessibility(description)
        }

        private fun setPlayViewAccessibility(description: String) {
            with(binding.playView) {
                setAccessibilityText(
                    playActionText = binding.root.context.getString(R.string.player_play_button_play_accessibility),
                    playDescriptionText = description,
                    pauseActionText = binding.root.context.getString(R.string.player_play_button_pause_accessibility),
                    pauseDescriptionText = binding.root.context.getString(R.string.player_play_button_pause_description_accessibility),
                    stopActionText = binding.root.context.getString(R.string.player_play_button_stop_accessibility),
                    stopDescriptionText = binding.root.context.getString(R.string.player_play_button_stop_description_accessibility)
                )
            }
        }

        private fun bindPresenter(station: LiveStation) {
            // An empty URL skips Glide and shows the station placeholder directly. For a non-empty
            // URL, the same placeholder is shown only if the load fails.
            if (station.presenterUrl.isNotEmpty()) {
                Glide.with(binding.root.context)
                    .load(station.presenterUrl)
                    .error(station.placeholderStation)
                    .into(binding.imageShowPresenter)
            } else {
                binding.imageShowPresenter.setImageResource(station.placeholderStation)
            }
        }

        private fun bindDate(duration: String) {
            binding.labelShowTime.text = duration
        }

        private fun bindLiveVideo(station: LiveStation) {
            // The accessibility text is set even when the button is hidden. The icon and click
            // listener are set only when it is visible, because the check below reads the
            // visibility just assigned.
            binding.liveTvButton.isVisible = station.hasLiveVideo
            binding.liveTvButton.setAccessibility(
                binding.root.context.getString(R.string.live_video_button_accessibility_action),
                binding.root.context.getString(R.string.live_video_button_accessibility_description),
            )

            if (binding.liveTvButton.isVisible) {
                binding.liveTvButton.setImageResource(station.videoButtonDrawable)
                binding.liveTvButton.setOnClickListener {
                    videoClick.invoke(station)
                }
            }
        }

        /**
         * Replaces any existing delegate on the view. The node gets the given description and a
         * click action labelled with the given action text.
         */
        private fun View.setAccessibility(action: String, description: String) {
            ViewCompat.setAccessibilityDelegate(
                this,
                object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.contentDescription = description
                        info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                            AccessibilityNodeInfoCompat.ACTION_CLICK,
                            action
                        ))
                    }
                })
        }

        private fun getBackgroundDrawable(@DrawableRes drawable: Int): Drawable? =
            ContextCompat.getDrawable(binding.root.context, drawable)

        /**
         * Refreshes the presenter, title, time and live video button only. The station name image,
         * live games button, backgrounds and play/stop callbacks stay as the last full bind left
         * them.
         */
        fun updateData(station: LiveStation) {
            bindPresenter(station)
            bindTitle(station)
            bindDate(station.showDuration)
            bindLiveVideo(station)
        }
    }

    /**
     * Items match by station id, and contents match by data class equality of station and state. A
     * page for the same station is therefore updated in place rather than removed and reinserted.
     */
    object LivePageComparator : DiffUtil.ItemCallback<LivePagerUiState>() {

        override fun areItemsTheSame(
            oldItem: LivePagerUiState,
            newItem: LivePagerUiState
        ): Boolean = oldItem.station.stationId == newItem.station.stationId

        override fun areContentsTheSame(
            oldItem: LivePagerUiState,
            newItem: LivePagerUiState
        ): Boolean = oldItem == newItem

        // Station data changes rebind the page content; otherwise only the play state is refreshed
        override fun getChangePayload(oldItem: LivePagerUiState, newItem: LivePagerUiState): Any? =
            when {
                // The checks run in order and the first match wins. For example, if both the title
                // and the play state change, the result is Data, and that payload does not update
                // the play control.
                oldItem.station.title != newItem.station.title ||
                        oldItem.station.presenterUrl != newItem.station.presenterUrl ||
                        (oldItem.station.startTime != newItem.station.startTime && oldItem.station.endTime != newItem.station.endTime) ||
                        oldItem.station.hasLiveVideo != newItem.station.hasLiveVideo -> LivePagerChangePayload.Data(
                    newItem.station
                )

                // Reached only when none of the station fields checked above differ.
                oldItem.state != newItem.state -> LivePagerChangePayload.State(newItem.state)

                else -> super.getChangePayload(oldItem, newItem)
            }
    }

    /**
     * Carries the new value for a partial rebind, so the holder does not need to read the list
     * again.
     */
    sealed interface LivePagerChangePayload {
        data class State(val newPlayState: TransportControls) : LivePagerChangePayload
        data class Data(val newItem: LiveStation) : LivePagerChangePayload
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LivePageViewHolder {
        // The binding is inflated with attachToRoot set to false, because RecyclerView attaches
        // the page itself.
        val binding =
            LiveViewPagerLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LivePageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LivePageViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onBindViewHolder(
        holder: LivePageViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)

        // Only the first payload is read, and any later ones in the list are ignored. An empty
        // list, or a payload of another type, matches neither branch.
        when (val change = payloads.firstOrNull()) {
            is LivePagerChangePayload.State -> holder.bindPlayView(change.newPlayState)
            is LivePagerChangePayload.Data -> holder.updateData(change.newItem)
        }
    }
}
