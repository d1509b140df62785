/*
 * Binds a live-game frame to a list row. It loads the team crests, station image and live tag
 * through the frame's image loader and fills the team and tournament texts. It then picks one of
 * two layouts: a live one with the tag and play view shown and the start time hidden, or a
 * scheduled one with the start time shown and the play view hidden. When the frame carries media,
 * the play and stop buttons drive the injected media service connection, and a coroutine keeps the
 * play view in step with that media's state. Injection in init must run before bind, because every
 * listener uses the lateinit connection.
 */
package com.wd.mobile.frames.frames.livegame

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.news.screens.util.extensions.ContextExtension
import com.wd.mobile.core.data.accessibility.isAccessibilityEnabled
import com.wd.mobile.core.data.accessibility.rootAccessibilityItem
import com.wd.mobile.core.data.accessibility.setAccessibilityDelegate
import com.wd.mobile.core.ext.setIsFromMinibar
import com.wd.mobile.core.ext.toMediaItem
import com.wd.mobile.core.model.TransportControls
import com.wd.mobile.frames.R
import com.wd.mobile.frames.application.WDNewsKitApplication
import com.wd.mobile.frames.common.tools.WDFrameViewHolder
import com.wd.mobile.frames.frames.livegame.model.WDLiveGameFrameParams
import com.wd.mobile.frames.view.PlayView
import com.wd.mobile.player.common.MediaServiceConnection
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class WDLiveGameViewHolder(
    itemView: View
) : WDFrameViewHolder<WDLiveGameFrameParams, WDLiveGameFrame>(itemView) {

    /**
     * Set only by the inject call in init; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mediaServiceConnection: MediaServiceConnection

    /**
     * Each view is looked up once, on first access, and the same reference is reused when the
     * holder is rebound.
     */
    private val homeLogoImageView by lazy { itemView.findViewById<ImageView>(R.id.homeTeamBadge) }
    private val awayLogoImageView by lazy { itemView.findViewById<ImageView>(R.id.awayTeamBadge) }
    private val channelLogoImageView by lazy { itemView.findViewById<ImageView>(R.id.stationImage) }
    internal val playView by lazy { itemView.findViewById<PlayView>(R.id.playView) }
    private val awayTeamTextView by lazy { itemView.findViewById<TextView>(R.id.awayTeam) }
    private val homeTeamTextView by lazy { itemView.findViewById<TextView>(R.id.homeTeam) }
    private val tournamentNameTextView by lazy { itemView.findViewById<TextView>(R.id.tournamentName) }
    private val liveTag by lazy { itemView.findViewById<ImageView>(R.id.liveTag) }
    private val timeTextView by lazy { itemView.findViewById<TextView>(R.id.startDate) }

    init {
        // The cast throws ClassCastException if the application is not a WDNewsKitApplication.
        val app = itemView.context.applicationContext as WDNewsKitApplication
        app.appComponent.inject(this)
    }

    /**
     * Does nothing unless accessibility is enabled. bind calls it only when media is non-null, so
     * the else branch handles media that is not live.
     */
    private fun setAccessibilityData(frame: WDLiveGameFrame) {
        val context = itemView.context
        if (context.isAccessibilityEnabled()) {
            if (frame.params.media != null && frame.params.isLive) {
                itemView.setOnClickListener {
                    // Buffering counts with Stop here, so a tap during buffering stops playback
                    // instead of queueing the media again.
                    val isStopState = playView.state == TransportControls.Stop ||
                            playView.state == TransportControls.Buffering
                    when {
                        isStopState -> {
                            mediaServiceConnection.stop()
                        }
                        else -> {
                            mediaServiceConnection.addMedia(
                                frame.params.media!!.toMediaItem().setIsFromMinibar(false)
                            )
                            // If the connection has no player yet, the media is still added but
                            // playWhenReady is not set.
                            mediaServiceConnection.player?.playWhenReady = true

                        }
                    }
                }
            } else {
                // Clears any row toggle left over from an earlier live bind of this recycled
                // holder, then applies the delegate only when a root accessibility item exists.
                itemView.setOnClickListener(null)
                val item = frame.params.rootAccessibilityItem()
                if (item != null) {
                    itemView.setAccessibilityDelegate(item, true)
                }
            }
        }
    }

    override fun bind(frame: WDLiveGameFrame) {
        super.bind(frame)

        frame.params.teams?.home?.crest?.let {
            frame.imageLoader.loadInto(it, homeLogoImageView)
        }
        frame.params.teams?.away?.crest?.let {
            frame.imageLoader.loadInto(it, awayLogoImageView)
        }
        frame.params.stationImage?.let {
            frame.imageLoader.loadInto(it, channelLogoImageView)
        }
        bindNullableText(homeTeamTextView, frame.params.teams?.home?.name)
        bindNullableText(awayTeamTextView, frame.params.teams?.away?.name)
        bindNullableText(tournamentNameTextView, frame.params.tournament)
        (tournamentNameTextView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // Aligns the tournament text with the home team name's left inset, converted from dp
            // to pixels; a missing inset gives a margin of 0.
            it.marginStart = ContextExtension.dpToPx(tournamentNameTextView.context, frame.params.teams?.home?.name?.textInset?.left ?: 0)
            tournamentNameTextView.layoutParams = it
        }
        playView.isVisible = frame.params.isLive

        frame.params.toggleAudioButton?.stopImage?.let {
            playView.loadStopImage(it)
        }

        // Hidden first so a recycled row never shows a stale tag; it becomes visible again only in
        // the live branch.
        liveTag.isGone = true
        if (frame.params.isLive) {
            liveTag.isGone = false
            frame.params.liveTag?.let {
                frame.imageLoader.loadInto(
                    image = it,
                    imageView = liveTag
                )
            }
            // The live layout hides the start time and gives the live tag the same inset-based
            // margin as the tournament text.
            timeTextView.isGone = true
            (liveTag.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.marginStart = ContextExtension.dpToPx(liveTag.context, frame.params.teams?.home?.name?.textInset?.left ?: 0)
                liveTag.layoutParams = it
            }
        } else {
            timeTextView.isVisible = true
            liveTag.isGone = true
            // When time is null, the time view is made visible but keeps its previous text and
            // margin.
            frame.params.time?.let {
                bindTextView(timeTextView, it)
                (timeTextView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.marginStart = ContextExtension.dpToPx(timeTextView.context, frame.params.teams?.home?.name?.textInset?.left ?: 0)
                    timeTextView.layoutParams = it
                }
            }
            // Redundant with the isLive visibility set above, but it keeps the scheduled branch
            // self-contained.
            playView.isGone = true
        }

        frame.params.toggleAudioButton?.playImage?.let {
            playView.loadPlayImage(it)
        }

        // The button and indicator ids are applied on every bind, before the click listeners below
        // read playButton and stopButton.
        playView.setPlayButtonId(R.id.liveGamesButtonPlay)
        playView.setStopButtonId(R.id.liveGamesButtonStop)
        playView.setBufferingIndicatorId(R.id.liveGamesBufferingIndicator)

        // Listeners, the state subscription and the accessibility setup happen only when media
        // exists.
        frame.params.media?.let { media ->

            playView.playButton.setOnClickListener {
                mediaServiceConnection.addMedia(
                    media.toMediaItem().setIsFromMinibar(false)
                )
                mediaServiceConnection.player?.playWhenReady = true
            }
            playView.stopButton.setOnClickListener {
                mediaServiceConnection.stop()
            }

            // Mirror the playback state of this media on the play view
            launch {
                // collectLatest drops the handling of an older state when a newer one arrives.
                // post moves setState onto the view's UI queue.
                mediaServiceConnection.subscribeForMediaState(media.id).collectLatest {
                    itemView.post { playView.setState(it) }
                }
            }
            setAccessibilityData(frame)
        }
    }

    /**
     * Returns true for this holder, which launches a coroutine on each bind that has media.
     */
    override fun needsLifeCycle(): Boolean = true
}
