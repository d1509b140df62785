/*
 * Extends the shared audio player view so that URL handling depends on a one-shot flag: until it
 * is set, a new, non-stop, non-empty URL that differs from the current content URL triggers a
 * model resubscription, and afterwards every update goes to the parent handler. initView clears
 * the flag, so each reinitialisation allows one more reload.
 */
package com.wd.mobile.frames.frames.minibar

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.wd.mobile.frames.common.views.player.AudioPlayerView

class MiniBarPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AudioPlayerView(context, attrs, defStyle) {

    private var isAudioChanged = false
    private var minibarViewId = 0

    /**
     * Resolved lazily on first use; the cast requires the view's context to be a FragmentActivity,
     * and the model is scoped to that activity's ViewModelProvider.
     */
    private val audioFrameViewModel: AudioFrameViewModel by lazy {
        (this@MiniBarPlayerView.context as FragmentActivity)
            .run {
                ViewModelProvider(
                    this,
                    viewModelFactory
                ).get(AudioFrameViewModel::class.java)
            }
    }

    override fun handleMediaUrlUpdate(url: String, state: Int) {
        // The first switch to another audio URL reloads the frame's UI model instead of updating the player
        if (
            url.isNotEmpty() &&
            !isUrlStopSignal(url) &&
            url != params.contentUrl &&
            !isAudioChanged
        ) {
            // Set before subscribing, so any later URL, even the same new one again, falls through
            // to the parent until initView runs.
            isAudioChanged = true
            audioFrameViewModel.subscribeAudioFrameUiModel()
        } else
            super.handleMediaUrlUpdate(url, state)
    }

    override fun initView(
        params: Params,
        audioPlayerViewHolder: AudioPlayerViewHolder,
        frameId: String
    ) {
        super.initView(params, audioPlayerViewHolder, frameId)
        isAudioChanged = false
        minibarViewId = this.hashCode()
    }
}
