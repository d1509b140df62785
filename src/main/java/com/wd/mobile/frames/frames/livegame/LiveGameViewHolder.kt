/*
 * Binds a live game frame to its views. On each bind, the injected mapper turns the frame params
 * into a LiveGameUiModel, which is stored. loadLiveGameUi then pushes the logos, texts, live state
 * and audio player settings into views looked up once at construction. Texts appear only for
 * WDFrameText.Success. The stored model also answers showPlayerView. The holder acts as the
 * AudioPlayerViewHolder that loads player images.
 */
package com.wd.mobile.frames.frames.livegame

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.news.screens.frames.FrameViewHolderRegistry
import com.wd.mobile.frames.R
import com.wd.mobile.frames.application.WDNewsKitApplication
import com.wd.mobile.frames.common.model.WDFrameImage
import com.wd.mobile.frames.common.model.WDFrameText
import com.wd.mobile.frames.common.tools.applyImageRequest
import com.wd.mobile.frames.common.views.player.AudioPlayerView
import com.wd.mobile.frames.frames.livegame.mapper.LiveGameFrameParamsToPresentationMapper
import com.wd.mobile.frames.frames.livegame.model.LiveGameUiModel

import javax.inject.Inject

class LiveGameViewHolder(itemView: View)
    : FrameViewHolderRegistry.FrameViewHolder<LiveGameFrame>(itemView),
        AudioPlayerView.AudioPlayerViewHolder {

    /**
     * Filled by the inject call in init, so it is set before any bind can use it.
     */
    @Inject
    lateinit var frameParamsToPresentationMapper: LiveGameFrameParamsToPresentationMapper

    /**
     * Null until the first bind, then kept so showPlayerView can answer from it later.
     */
    private var liveGameUiModel: LiveGameUiModel? = null
    private val homeLogoImageView: ImageView = itemView.findViewById(R.id.homeTeamLogo)
    private val awayLogoImageView: ImageView = itemView.findViewById(R.id.awayTeamLogo)
    private val channelLogoImageView: ImageView = itemView.findViewById(R.id.channelLogo)
    private val audioPlayerView: AudioPlayerView = itemView.findViewById(R.id.audioPlayerButton)
    private val awayTeamTextView: TextView = itemView.findViewById(R.id.awayTeamName)
    private val homeTeamTextView: TextView = itemView.findViewById(R.id.homeTeamName);
    private val tournamentNameTextView: TextView = itemView.findViewById(R.id.tournamentName)
    private val liveTextView: TextView = itemView.findViewById(R.id.liveText)
    private val liveDotAnimationView: LottieAnimationView = itemView.findViewById(R.id.live_dot)
    private val timeTextView: TextView = itemView.findViewById(R.id.timeText)


    /**
     * Runs during construction. The application context must be a WDNewsKitApplication, or the
     * cast throws ClassCastException.
     */
    init {
        (itemView.context.applicationContext as WDNewsKitApplication)
            .appComponent
            .inject(this)
    }

    /**
     * Any case other than Success sets the view to GONE, so it shows nothing and takes no layout
     * space.
     */
    private fun applyWDFrameText(textView: TextView, text: WDFrameText) {
        when (text) {
            is WDFrameText.Success -> {
                textView.visibility = VISIBLE;
                bindTextView(textView, text.text)
            }

            else -> {
                textView.visibility = GONE
            }
        }
    }

    /**
     * showLive runs before initView. For a game that isn't live, the player is already set to GONE
     * when initView gets its params, with this holder as callback.
     */
    private fun loadLiveGameUi(liveGameViewState: LiveGameUiModel) {
        applyImageRequest(homeLogoImageView, liveGameViewState.homeTeamLogo)
        applyImageRequest(awayLogoImageView, liveGameViewState.awayTeamLogo)
        applyImageRequest(channelLogoImageView, liveGameViewState.channelLogo)
        showLive(liveGameViewState.isLive, liveGameViewState.liveText, liveGameViewState.timeText)
        applyWDFrameText(homeTeamTextView, liveGameViewState.homeTeamText)
        applyWDFrameText(awayTeamTextView, liveGameViewState.awayTeamText)
        applyWDFrameText(tournamentNameTextView, liveGameViewState.tournamentText)
        audioPlayerView.initView(
                AudioPlayerView.Params(
                        liveGameViewState.contentUrl,
                        liveGameViewState.buttonPlayImage,
                        liveGameViewState.buttonStopImage,
                        liveGameViewState.media
                ),
                this
        )
    }

    /**
     * Live text and dot start hidden, so each branch begins from the same state. Example: live
     * true with a liveText that isn't Success leaves time, live text and dot all hidden. Live
     * false shows the time view, and binds text only when time is Success.
     */
    private fun showLive(live: Boolean, liveText: WDFrameText, time: WDFrameText) {
        liveTextView.visibility = GONE;
        liveDotAnimationView.visibility = GONE
        if (live) {
            timeTextView.visibility = GONE
            if(liveText is WDFrameText.Success){
                liveTextView.visibility = VISIBLE
                bindTextView(liveTextView, liveText.text)
                liveDotAnimationView.visibility = VISIBLE
            }
        } else {
            timeTextView.visibility = VISIBLE;
            liveTextView.visibility = GONE;
            liveDotAnimationView.visibility = GONE;
            if(time is WDFrameText.Success) {
                bindTextView(timeTextView, time.text)
            }
            audioPlayerView.visibility = GONE;
        }
    }

    /**
     * super.bind runs first. If the mapped model is null, loadLiveGameUi is skipped for this bind.
     */
    override fun bind(frame: LiveGameFrame) {
        super.bind(frame)
        liveGameUiModel = frameParamsToPresentationMapper.mapToPresentation(frame.params)
        liveGameUiModel?.let { loadLiveGameUi(it) }
    }

    override fun needsLifeCycle(): Boolean {
        return true
    }

    /**
     * Called by AudioPlayerView for its images. Non-Success images are ignored. The load is
     * registered with addImageRequest on this holder.
     */
    override fun loadImage(imageView: AudioPlayerView, image: WDFrameImage) {
        if (image is WDFrameImage.Success) {
            addImageRequest(
                    image.imageLoader.loadInto(
                            image.loadedImage,
                            imageView
                    )
            )
        }
    }

    /**
     * Returns false before the first bind, or when mapping gave null.
     */
    override fun showPlayerView(): Boolean {
        return liveGameUiModel?.isLive ?: false
    }
}
