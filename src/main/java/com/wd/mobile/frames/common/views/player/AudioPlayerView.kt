/*
 * A play/stop image button for one audio item, drawn from the state of a PlayerViewModel that the
 * activity shares. After initView binds the button to a content URL and its images, every Attached
 * state passes through handleMediaUrlUpdate. That method compares the state's URL with
 * params.contentUrl to choose the image, the content description and the click action. Matching
 * progress also goes to a ProgressListener and to seekTo. Errors are shown only when their
 * viewHolderId equals this holder's hashCode. Call initView first, because params, frameId and the
 * holder are lateinit; observation stops on detach and resumes on attach.
 */
package com.wd.mobile.frames.common.views.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.sylavel.newskit.data.api.model.Media
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.BRANCH_AUDIO_PLAY_CATCH_UP_SHOW_EVENT
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.BRANCH_AUDIO_PLAY_LIVE_SHOW_EVENT
import com.wd.mobile.core.domain.analytics.entities.AnalyticsConstants.BRANCH_AUDIO_PLAY_PODCAST_EVENT
import com.wd.mobile.core.domain.bookmark.repository.PlayerTimeRepository
import com.zensario.login.data.CredentialsRepository
import com.wd.mobile.frames.R
import com.wd.mobile.frames.application.WDNewsKitApplication
import com.wd.mobile.frames.common.model.WDFrameImage
import com.wd.mobile.frames.common.providers.ErrorHandlerProvider
import com.wd.mobile.frames.common.views.DialogViewListener
import com.wd.mobile.frames.common.views.WDImageView
import com.wd.mobile.frames.common.views.player.model.PlayerUiState
import javax.inject.Inject

open class AudioPlayerView(
    context: Context, attrs: AttributeSet?, defStyle: Int
) : WDImageView(context, attrs, defStyle), DialogViewListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var credentialsRepository: CredentialsRepository

    @Inject
    lateinit var errorMessageHandler: ErrorHandlerProvider

    @Inject
    lateinit var playerTimeRepository: PlayerTimeRepository

    private lateinit var playerViewModel: PlayerViewModel
    lateinit var params: Params

    /**
     * Set when the play button is clicked while the reported state is 2. Playback then starts on
     * the next update whose state is not 2.
     */
    private var isWaitingForBuffering = false

    /**
     * Used by the observer and by stop and seekTo. It is set only in initView, so the observer
     * must not be registered before initView has run.
     */
    private lateinit var frameId: String

    interface ProgressListener {
        fun currentPlayerProgress(position: Long, playerState: Int, itemView: View)
    }

    private var progressListener: ProgressListener? = null
    private lateinit var progressView: View

    /**
     * Held in one field so that the same instance can be removed and re-added in initView and in
     * the attach and detach callbacks.
     */
    private val playerStateObserver = Observer<PlayerUiState> { handlePlayerUiModelChange(it, this.frameId) }

    var authRequiredCallback: (() -> Unit)? = null
    private var audioPlayerListener: AudioPlayerListener? = null

    data class Params(
        val contentUrl: String,
        val playImage: WDFrameImage,
        val stopImage: WDFrameImage,
        val media: Media?,
        val playImageContentDescription: String = "",
        val stopImageContentDescription: String = "",
        val fromMinibar: Boolean = false
    )

    interface AudioPlayerViewHolder {
        fun showPlayerView(): Boolean
        fun loadImage(imageView: AudioPlayerView, image: WDFrameImage)
    }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    private lateinit var audioPlayerViewHolder: AudioPlayerViewHolder

    init {
        (context.applicationContext as WDNewsKitApplication).appComponent.inject(this)
        if (this::audioPlayerViewHolder.isInitialized) {
            audioPlayerViewHolder.loadImage(this, params.playImage)
        }
    }

    /**
     * If the holder declines to show a player, the view is only hidden. No fields are set and no
     * observer is registered.
     */
    open fun initView(params: Params, audioPlayerViewHolder: AudioPlayerViewHolder, frameId: String = "") {
        if (audioPlayerViewHolder.showPlayerView()) {
            this.frameId = frameId
            this.params = params
            this.audioPlayerViewHolder = audioPlayerViewHolder

            errorMessageHandler.setDialogViewListener(this)
            playerViewModel = ViewModelProvider(context as FragmentActivity, viewModelFactory).get(PlayerViewModel::class.java)

            // Draws the initial play state. An empty URL never equals a non-empty contentUrl, and
            // an empty contentUrl forces the play branch anyway. So this call always shows the
            // play image and its click handler.
            handleMediaUrlUpdate("", 1)
            // Removing the observer first stops a second registration when initView runs again for
            // a reused view.
            playerViewModel.playerState.removeObserver(playerStateObserver)
            playerViewModel.playerState.observe(context as FragmentActivity, playerStateObserver)
        } else visibility = View.INVISIBLE
    }

    open fun handleMediaUrlUpdate(url: String, state: Int) {
        if (audioPlayerViewHolder.showPlayerView()) {
            // Shows the play side unless the update is for this item and still running. For
            // example, with contentUrl "a.mp3": url "a.mp3" at state 3 shows stop, while
            // "stopa.mp3", "b.mp3" or any state 4 shows play.
            if (state == 4 || isUrlStopSignal(url) || params.contentUrl.isEmpty() || url != params.contentUrl) {
                audioPlayerListener?.onStop()
                contentDescription = params.playImageContentDescription.ifEmpty { context.getString(R.string.play_button_content_description) }
                applyImageRequest(this, params.playImage)
                setOnClickListener {
                    // Playback goes ahead when the user is signed in or no auth callback is set.
                    // Otherwise only the callback runs.
                    if (credentialsRepository.isSignedIn() || authRequiredCallback == null) {
                        crashlyticsTracking()
                        branchCustomEvent()
                        analyticsTracking("audio play")
                        // The `state` here is the value captured when this listener was set, not
                        // the current one.
                        if (state != 2) {
                            playAudio()
                        } else {
                            isWaitingForBuffering = true
                        }
                    } else authRequiredCallback?.invoke()
                }
            } else {
                audioPlayerListener?.onPlay()
                contentDescription = params.stopImageContentDescription.ifEmpty { context.getString(R.string.stop_button_content_description) }
                applyImageRequest(this, params.stopImage)
                setOnClickListener {
                    analyticsTracking("audio stop")
                    playerViewModel.stop(frameId)
                }
            }
        }
        // Runs after the branch above, so a pending play fires on the first update that is not
        // state 2. playAudio then clears the flag.
        if (isWaitingForBuffering && state != 2) playAudio()
    }

    private fun branchCustomEvent() {
        params.media?.let {
            // Media without a "type" extra sends no event. Any type other than "podcast" or
            // "catchup" counts as a live show.
            val mediaType = it.extras?.get("type") ?: return@let
            when (mediaType) {
                "podcast" -> playerViewModel.branchCustomEventTrack(BRANCH_AUDIO_PLAY_PODCAST_EVENT, params.fromMinibar)
                "catchup" -> playerViewModel.branchCustomEventTrack(BRANCH_AUDIO_PLAY_CATCH_UP_SHOW_EVENT, params.fromMinibar)
                else -> playerViewModel.branchCustomEventTrack(BRANCH_AUDIO_PLAY_LIVE_SHOW_EVENT, params.fromMinibar)
            }
        }
    }

    /**
     * A prefix check: "stopa.mp3" and "end" both count as stop signals.
     */
    protected fun isUrlStopSignal(url: String): Boolean = (url.startsWith("stop") || url.startsWith("end"))

    private fun analyticsTracking(action: String) {
        params.media?.let {
            playerViewModel.analyticsPlayerEventTrack(action, it, params.fromMinibar)
        }
    }

    private fun crashlyticsTracking() {
        if (params.fromMinibar) playerViewModel.trackCrashlytics()
    }

    private fun playAudio() {
        isWaitingForBuffering = false
        playerViewModel.play(audioPlayerViewHolder.hashCode(), params.media)
    }

    private fun handlePlayerUiModelChange(playerUiState: PlayerUiState, frameId: String) {
        if (playerUiState is PlayerUiState.Attached) {
            handleMediaUrlUpdate(playerUiState.url, playerUiState.state)

            // Progress is reported only for states 3 and 4, only when a frameId was given, and
            // only when the URL is this item's URL or that URL with "stop" in front.
            if ((playerUiState.state == 3 || playerUiState.state == 4) && frameId.isNotEmpty()) {
                if (params.contentUrl == playerUiState.url ||
                    playerUiState.url == "stop${params.contentUrl}"
                )
                {
                    // With `?.`, progressView is read only when a listener exists, so a view
                    // without setProgressListener skips this safely.
                    progressListener?.currentPlayerProgress(playerUiState.position, playerUiState.state, progressView)
                    playerViewModel.seekTo(this.frameId, playerUiState.position, playerUiState.url, playerUiState.state)
                }
            }

        } else if (playerUiState is PlayerUiState.Error) {
            // Matching on the id lets only the view that started playback show the error dialog,
            // even though every view observes the same state.
            if (playerUiState.viewHolderId == audioPlayerViewHolder.hashCode()) {
                handlePlayerError()
            }
        }
    }

    private fun applyImageRequest(imageView: AudioPlayerView, image: WDFrameImage) {
        // A Success image makes the view visible and delegates loading to the holder. Empty hides
        // it, and any other variant leaves visibility unchanged.
        when (image) {
            is WDFrameImage.Success -> {
                imageView.visibility = VISIBLE
                audioPlayerViewHolder.loadImage(imageView, image)
            }
            WDFrameImage.Empty -> imageView.visibility = INVISIBLE
            else -> { }
        }
    }

    fun setAudioPlayerListener(audioPlayerListener: AudioPlayerListener) {
        this.audioPlayerListener = audioPlayerListener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-observes only if initView has already created the view model; before that there is
        // nothing to observe.
        if (this::playerViewModel.isInitialized) {
            playerViewModel.playerState.observe(context as FragmentActivity, playerStateObserver)
        }
    }

    override fun onDetachedFromWindow() {
        if (this::playerViewModel.isInitialized) {
            playerViewModel.playerState.removeObserver(playerStateObserver)
        }
        super.onDetachedFromWindow()
    }

    private fun handlePlayerError() {
        // The error view is shown only when the view's context is an AppCompatActivity. Other
        // contexts are ignored.
        when (val activity = context) {
            is AppCompatActivity -> errorMessageHandler.showErrorView(activity)
            else -> {
            }
        }
    }

    override fun onPositiveButtonClick(type: Any) {
        // This view registered itself as the dialog listener in initView, so a positive click here
        // closes the error dialog.
        errorMessageHandler.dismissDialogView()
    }

    override fun onNegativeButtonClick(type: Any) {
        //no-op
    }

    override fun onDismiss() {
        //no-op
    }

    fun setProgressListener(
        pl: ProgressListener,
        itemView: View
    ) {
        // Both are stored together because the listener receives this itemView with each progress
        // update.
        this.progressView = itemView
        this.progressListener = pl
    }

}
