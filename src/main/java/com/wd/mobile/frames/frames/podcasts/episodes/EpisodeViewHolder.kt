/*
 * Binds one podcast episode row and keeps its progress display in step with playback. On bind, the
 * frame's params are mapped to an EpisodesUiModel that fills the labels, thumbnail, live tag,
 * audio player button and a display-only time bar, and the saved position is read back from the
 * presenter. Progress reports then arrive through currentPlayerProgress, which switches between a
 * hidden bar, a "played" label and a remaining-time label. For "catchup" media the player button
 * opens a sign-in popup, and an observer on the activity-scoped authentication state replays the
 * click only in the row that opened it. unbind clears subscriptions, closes the popup and drops
 * the sign-in callback.
 */
package com.wd.mobile.frames.frames.podcasts.episodes

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.news.screens.ui.misc.AsyncTextView
import com.news.screens.util.Util
import com.zensario.login.presentation.AuthenticationViewModel
import com.zensario.login.presentation.ViewState as AuthenticationState
import com.wd.mobile.core.domain.disposable.DisposableHandler
import com.wd.mobile.frames.R
import com.wd.mobile.frames.application.WDNewsKitApplication
import com.wd.mobile.frames.common.model.WDFrameImage
import com.wd.mobile.frames.common.model.WDFrameText
import com.wd.mobile.frames.common.tools.ImageTransformator
import com.wd.mobile.frames.common.tools.WDFrameViewHolder
import com.wd.mobile.frames.common.tools.applyImageRequest
import com.wd.mobile.frames.common.views.ActionButtonClickListener
import com.wd.mobile.frames.common.views.BottomPopup
import com.wd.mobile.frames.common.views.WDImageView
import com.wd.mobile.frames.common.views.player.AudioPlayerView
import com.wd.mobile.frames.frames.podcasts.episodes.mapper.EpisodeFrameParamsToPresentationMapper
import com.wd.mobile.frames.frames.podcasts.episodes.mapper.formatTime
import com.wd.mobile.frames.frames.podcasts.episodes.model.EpisodesUiModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Also serves as the AudioPlayerView's image loader and progress listener, so the player calls
 * back into this holder.
 */
class EpisodeViewHolder(itemView: View) : WDFrameViewHolder<EpisodeFrameParams, EpisodeFrame>(itemView),
    AudioPlayerView.AudioPlayerViewHolder, AudioPlayerView.ProgressListener, DisposableHandler {
    @Inject
    lateinit var episodeFrameParamsToPresentationMapper: EpisodeFrameParamsToPresentationMapper

    @Inject
    lateinit var episodeViewPresenter: EpisodeViewPresenter

    @Inject
    lateinit var bottomPopup: BottomPopup

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Copied from the UI model in bindAllViews, because progress callbacks carry only a position
     * and a state, and currentPlayerProgress needs these values.
     */
    private var audioDuration: Long = 0
    private var defaultProgressBackgroundColor: Int = Color.GRAY
    private var onceFinishedColor: Int = Color.GRAY
    /**
     * Set in bindAllViews; being lateinit, reading it before the first bind throws.
     */
    private lateinit var frameId: String

    override val compositeDisposable = CompositeDisposable()
    private lateinit var authenticationViewModel: AuthenticationViewModel
    /**
     * Kept so the next bind can remove the earlier observer before adding a new one; without this,
     * observers would pile up on the shared state across rebinds.
     */
    private var authObserver: Observer<AuthenticationState?>? = null


    override fun showPlayerView(): Boolean {
        return true
    }

    companion object {
        /**
         * Title and description share a budget of MAX_NUMBER_OF_LINES lines; see the post block at
         * the end of bindAllViews.
         */
        private const val MIN_NUMBER_OF_LINES = 1
        private const val MAX_NUMBER_OF_LINES = 4
    }

    /**
     * Injection must run first because viewModelFactory is lateinit. The context cast means the
     * holder must be inflated with a FragmentActivity, or a ClassCastException is thrown. The view
     * model is scoped to the activity, so every episode row sees the same state stream.
     */
    init {
        (itemView.context.applicationContext as WDNewsKitApplication).appComponent.inject(this)

        authenticationViewModel =
            ViewModelProvider(itemView.context as FragmentActivity, viewModelFactory)[AuthenticationViewModel::class.java]
    }

    private fun bindAllViews(episodesUiModel: EpisodesUiModel) {

        bindWDFrameText(itemView.findViewById(R.id.labelEpisodeTitle), episodesUiModel.title)
        bindWDFrameText(itemView.findViewById(R.id.labelEpisodeDescription), episodesUiModel.description)
        bindWDFrameText(itemView.findViewById(R.id.labelEpisodePublishDate), episodesUiModel.date)
        bindWDFrameText(itemView.findViewById(R.id.labelEpisodeDuration), episodesUiModel.duration)

        // Elvis binds tighter than ==, so a missing media, extras or type compares "" and hides
        // the label. Only "podcast" shows it here, though currentPlayerProgress may show it again
        // later.
        itemView.findViewById<AsyncTextView>(R.id.labelEpisodeDuration)
            .setVisibility(if (episodesUiModel.media?.extras?.get("type") ?: ""== "podcast") View.VISIBLE else View.GONE)

        // Converted once and reused for the thumbnail's rounded corners and for the background
        // shape below.
        val cornersRadius = Util.dpToPx(itemView.context, episodesUiModel.coverCornerRadius)
        setThumbImage(episodesUiModel, cornersRadius)
        applyImageRequest(itemView.findViewById(R.id.liveTag), episodesUiModel.liveTagImage)
        bindWDFrameText(itemView.findViewById(R.id.labelEpisodeTitle), episodesUiModel.title)

        val type: String? = episodesUiModel.media?.extras?.get("type")
        // For catchup items, a tap that needs sign-in records this holder's hash as initiator. The
        // popup appears only when the frame has a theater. The primary button calls initiateAuth
        // with false and the secondary button with true.
        if (type?:"" == "catchup"){
            itemView.findViewById<AudioPlayerView>(R.id.imagePlayButton).authRequiredCallback = {
                initiatorHash = this@EpisodeViewHolder.hashCode()
                frame?.containerInfo?.theater?.let {
                    bottomPopup.showDialog(itemView.context,it, object : ActionButtonClickListener {
                        override fun onPrimaryButtonClick() {
                            authenticationViewModel.initiateAuth(false, itemView.context as Activity)
                        }

                        override fun onSecondaryButtonClick() {
                            authenticationViewModel.initiateAuth(true, itemView.context as Activity)
                        }

                    })
                }
            }
        }

        // Passes this holder as the AudioPlayerViewHolder, so the button's images load through
        // loadImage below.
        itemView.findViewById<AudioPlayerView>(R.id.imagePlayButton).initView(
            AudioPlayerView.Params(
                contentUrl = episodesUiModel.contentUrl,
                playImage = episodesUiModel.playButtonImage,
                stopImage = episodesUiModel.stopButtonImage,
                media = episodesUiModel.media,
        ),
        this,
        episodesUiModel.id
        )

        // A tap runs one goToScreen per navigation action in order, each with a one-screen list.
        // An empty list makes the tap do nothing.
        itemView.setOnClickListener { view ->
            for (navigationTapAction in episodesUiModel.navigationTapActions) {
                frame?.router?.goToScreen(
                    itemView.context,
                    listOf(navigationTapAction.screenID),
                    frame?.colorStyles.orEmpty(),
                    navigationTapAction.screenID,
                    navigationTapAction.theaterID,
                    "navigate-episode-details",
                    null,
                    null
                )
            }
        }

        // The time bar is disabled and its scrubber made transparent, so it only shows progress
        // and can't be dragged.
        itemView.findViewById<AudioPlayerView>(R.id.imagePlayButton).setProgressListener(this, itemView)
        itemView.findViewById<DefaultTimeBar>(R.id.dt_elapsedTimeProgress).setUnplayedColor(episodesUiModel.progressIndicatorBackgroundColor)
        itemView.findViewById<DefaultTimeBar>(R.id.dt_elapsedTimeProgress).setPlayedColor(episodesUiModel.progressIndicatorTintColor)
        itemView.findViewById<DefaultTimeBar>(R.id.dt_elapsedTimeProgress).setScrubberColor(Color.TRANSPARENT)
        itemView.findViewById<DefaultTimeBar>(R.id.dt_elapsedTimeProgress).setDuration(episodesUiModel.durationInMilliseconds)
        itemView.findViewById<DefaultTimeBar>(R.id.dt_elapsedTimeProgress).setEnabled(false)
        audioDuration = episodesUiModel.durationInMilliseconds
        defaultProgressBackgroundColor = episodesUiModel.progressIndicatorBackgroundColor
        onceFinishedColor = episodesUiModel.progressIndicatorTintColor

        frameId = episodesUiModel.id
        // Restores the stored position with STATE_IDLE. On error the position is taken as 0, which
        // hides the bar and the played label.
        episodeViewPresenter.updateBookmarks(frameId).safeSubscribe(
        { playerData ->
            currentPlayerProgress(playerData.time, Player.STATE_IDLE, itemView)
        },
        { error ->
            currentPlayerProgress(0, Player.STATE_IDLE, itemView)
        },
        )

        (itemView.findViewById<WDImageView>(R.id.liveTag).layoutParams as? ViewGroup.MarginLayoutParams)
            ?.also { marginLayoutParams ->
                val desiredMarginDps =
                    if (episodesUiModel.title is WDFrameText.Success) episodesUiModel.title.text.textInset?.left
                        ?: 0 else 0
                // Lines the live tag up with the title text: the title's left inset in dp, or 0
                // when the title isn't Success or has no inset, is converted to pixels and set as
                // the start margin.
                val desiredMarginPxs = Util.dpToPx(itemView.context, desiredMarginDps)
                marginLayoutParams.setMarginStart(desiredMarginPxs)
                itemView.findViewById<WDImageView>(R.id.liveTag).setLayoutParams(marginLayoutParams)
            }

        val coverBackground = episodesUiModel.coverBackground
        // Draws a rounded colored shape behind the thumbnail, sized from the loaded image's
        // dimensions treated as dp, only when a cover background exists and the thumbnail loaded.
        // The color is the media's "stationColor" extra, or else the first cover color. parseColor
        // throws on a malformed string, and colors[0] throws on an empty list.
        if (coverBackground != null) {
            (episodesUiModel.thumbnailImage as? WDFrameImage.Success)
                ?.loadedImage?.also { loadedImage ->
                    val imageView = itemView.findViewById<WDImageView>(R.id.imageEpisode)
                    val shape = GradientDrawable()
                    shape.setSize(
                        Util.dpToPx(itemView.context, loadedImage.width),
                        Util.dpToPx(itemView.context, loadedImage.height)
                    )
                    shape.setCornerRadius(cornersRadius.toFloat())
                    shape.setColor(
                        Color.parseColor(
                            episodesUiModel.media?.extras?.get("stationColor")
                                ?: coverBackground.colors[0]
                        )
                    )
                    imageView.setBackground(shape)
                }
        }
        // Posted so the code runs after layout, when lineCount holds the real wrapped line count.
        itemView.findViewById<AsyncTextView>(R.id.labelEpisodeDescription).post {
            val labelTitle: AsyncTextView = itemView.findViewById(R.id.labelEpisodeTitle)
            val labelDescription: AsyncTextView =
                itemView.findViewById(R.id.labelEpisodeDescription)

            val titleLines = labelTitle.lineCount
            // The range is 2..3. A 2-line title leaves the description 2 lines and a 3-line title
            // leaves it 1. A 1-line title leaves maxLines unchanged, and 4 or more lines hide the
            // description.
            if (titleLines in (MIN_NUMBER_OF_LINES + 1) until MAX_NUMBER_OF_LINES) {
                val maxLinesForDescription = MAX_NUMBER_OF_LINES - labelTitle.lineCount
                labelDescription.maxLines = maxLinesForDescription
            }

            if (labelTitle.lineCount >= MAX_NUMBER_OF_LINES) {
                labelDescription.visibility = View.GONE
            }
        }
    }

    /**
     * The corner radius is applied only when the loader is an ImageTransformator; a non-Success
     * thumbnail leaves the image view untouched.
     */
    private fun setThumbImage(episodesUiModel: EpisodesUiModel, cornersRadius: Int) {
        (episodesUiModel.thumbnailImage as? WDFrameImage.Success)?.also { image ->
            val imageLoader = image.imageLoader
            if (imageLoader is ImageTransformator) {
                imageLoader.setCornerRadius(cornersRadius)
            }

            applyImageRequest(itemView.findViewById<WDImageView>(R.id.imageEpisode), episodesUiModel.thumbnailImage)
        }
    }

    /**
     * The position is always pushed to the bar, then branches run in order. Position 0 is checked
     * first, so it hides the bar and the played label even when the state is ENDED. Then ENDED
     * shows "played" and hides the duration, and any other state shows the remaining time:
     * duration 600000 ms at position 150000 ms formats 450000 ms. At or past the duration without
     * ENDED, only the position changes.
     */
    override fun currentPlayerProgress(position: Long, playerState: Int, itemView:View) {
        itemView?.findViewById<DefaultTimeBar?>(R.id.dt_elapsedTimeProgress)?.setPosition(
            position
        )
        if (position == 0L) {
            itemView?.findViewById<DefaultTimeBar>(R.id.dt_elapsedTimeProgress)?.setVisibility(
                View.GONE
            )
            itemView?.findViewById<TextView>(R.id.tv_played)?.setVisibility(View.GONE)
        } else if (playerState == Player.STATE_ENDED) {
            itemView?.findViewById<TextView>(R.id.tv_played)?.setVisibility(
                    View.VISIBLE)
            itemView?.findViewById<AsyncTextView>(R.id.labelEpisodeDuration)?.setVisibility(
                    View.GONE)
            itemView?.findViewById<DefaultTimeBar>(R.id.dt_elapsedTimeProgress)?.setVisibility(
                View.VISIBLE
            )
        } else if (position < audioDuration) {
            itemView?.findViewById<DefaultTimeBar>(R.id.dt_elapsedTimeProgress)
                ?.setUnplayedColor(defaultProgressBackgroundColor)
            itemView?.findViewById<DefaultTimeBar>(R.id.dt_elapsedTimeProgress)
                ?.setPlayedColor(onceFinishedColor)
            itemView?.findViewById<AsyncTextView>(R.id.labelEpisodeDuration)
                ?.setText((audioDuration - position).formatTime())
            itemView?.findViewById<TextView>(R.id.tv_played)?.setVisibility(View.GONE)
            itemView?.findViewById<DefaultTimeBar>(R.id.dt_elapsedTimeProgress)?.setVisibility(View.VISIBLE)
            itemView?.findViewById<AsyncTextView>(R.id.labelEpisodeDuration)?.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Only Success images are loaded, and the request goes through addImageRequest; other results
     * leave the button's image unchanged.
     */
    override fun loadImage(imageView: AudioPlayerView, image: WDFrameImage) {
        (image as? WDFrameImage.Success)?.also { success ->
            addImageRequest(
                success.imageLoader.loadInto(
                    success.loadedImage,
                    imageView
                )
            )
        }
    }

    /**
     * Clears pending bookmark work and the open popup, and nulls the callback so a recycled row
     * can't open sign-in for the old episode, before the base unbind runs.
     */
    override fun unbind() {
        compositeDisposable.clear()
        bottomPopup.closeDialog()
        itemView.findViewById<AudioPlayerView>(R.id.imagePlayButton).authRequiredCallback = null
        super.unbind()

    }

    /**
     * super.bind runs first because the click and sign-in callbacks read frame.
     */
    override fun bind(frame: EpisodeFrame) {
        super.bind(frame)
        val data = episodeFrameParamsToPresentationMapper.mapToPresentation(
            frame.params
        )
        bindAllViews(data)

        authObserver?.let { authenticationViewModel.state.removeObserver(it) }
        // Reacts only when this holder started sign-in. ContactPreferences, ProfileSetup and
        // EmailVerification close the popup and click play again to retry the action that needed
        // sign-in; any other state, null included, only closes the popup.
        val observer = Observer { state: AuthenticationState? ->
            if (initiatorHash != null) {
                val initiator = initiatorHash
                val viewHolderInstance = this@EpisodeViewHolder.hashCode()
                if (initiator != null && initiator == viewHolderInstance) {
                    when (state) {
                        is AuthenticationState.ContactPreferences -> {
                            bottomPopup.closeDialog()
                            val play = itemView.findViewById<AudioPlayerView>(R.id.imagePlayButton)
                            play?.performClick()
                        }
                        is AuthenticationState.ProfileSetup ->{
                            bottomPopup.closeDialog()
                            val play = itemView.findViewById<AudioPlayerView>(R.id.imagePlayButton)
                            play?.performClick()
                        }
                        is AuthenticationState.EmailVerification ->{
                            bottomPopup.closeDialog()
                            val play = itemView.findViewById<AudioPlayerView>(R.id.imagePlayButton)
                            play?.performClick()
                        }
                        else -> { bottomPopup.closeDialog() }
                    }
                }
            }
        }
        authObserver = observer
        // The activity is the lifecycle owner, so the observer lasts until the activity is
        // destroyed or the next bind removes it.
        authenticationViewModel.state.observe(itemView.context as FragmentActivity, observer)
    }
    /**
     * Null until the sign-in callback fires in this holder. It is compared with hashCode because
     * the activity-wide state reaches every row.
     */
    private var initiatorHash: Int? = null
}
