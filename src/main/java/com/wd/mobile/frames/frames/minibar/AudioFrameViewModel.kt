/*
 * Builds the audio frame's UI model and reports everything the screen must react to through one
 * LiveData of AudioFrameViewState. subscribeAudioFrameUiModel stores the params and loads app
 * metadata on an IO thread. It then loads the last played media and maps both into a model, which
 * it posts as Loaded or UpdateLiveShow, or it posts Failed. Seek presses become a SeekTo state
 * whose position is clamped to zero or to the known duration. Expand, collapse and seek actions
 * each send an analytics call on an IO thread whose errors are only logged.
 */
package com.wd.mobile.frames.frames.minibar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.exoplayer2.C
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.entities.AnalyticsEntity
import com.wd.mobile.core.domain.analytics.entities.AnalyticsTrackingParams
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase
import com.wd.mobile.core.domain.sharepreference.usecase.GetLastPlayedMediaUseCase
import com.wd.mobile.frames.common.tools.BaseViewModel
import com.wd.mobile.frames.frames.minibar.mapper.AudioFrameParamsToPresentationMapper
import com.wd.mobile.frames.frames.minibar.model.AudioFrameUiModel
import com.wd.mobile.frames.frames.minibar.model.AudioFrameViewState
import com.wd.mobile.frames.frames.minibar.model.AudioFrameViewState.BackPressed
import com.wd.mobile.frames.frames.minibar.model.AudioFrameViewState.Failed
import com.wd.mobile.frames.frames.minibar.model.AudioFrameViewState.Loaded
import com.wd.mobile.frames.frames.minibar.model.AudioFrameViewState.SeekTo
import com.wd.mobile.frames.frames.minibar.model.AudioFrameViewState.UpdateLiveShow
import com.wd.mobile.frames.frames.minibar.model.SeekBarParams
import com.wd.mobile.frames.frames.minibar.model.WDAudioFrameParams

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import javax.inject.Inject
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle

import kotlin.math.min

class AudioFrameViewModel @Inject constructor(
        private val getLastPlayedMediaUseCase: GetLastPlayedMediaUseCase,
        private val analyticsTrackingUseCase: AnalyticsTrackingUseCase,
        private val getAppMetaDataUseCase: GetAppMetaDataUseCase,
        private val audioFrameParamsToPresentationMapper: AudioFrameParamsToPresentationMapper
) : BaseViewModel() {

    /**
     * Kept so that a later call to subscribeAudioFrameUiModel without arguments reuses it. It is
     * nulled in onCleared, after which such a call posts Failed.
     */
    private var audioFrameParams: WDAudioFrameParams? = null

    /**
     * Every update goes through postValue, so it may be called from any thread. Values posted in
     * quick succession before the main thread runs can collapse into only the last one.
     */
    private val _audioFrameViewState = MutableLiveData<AudioFrameViewState>()
    val audioFrameViewState: LiveData<AudioFrameViewState>
        get() = _audioFrameViewState

    /**
     * Position in milliseconds to seek to when rewinding: 15 seconds back, not below zero.
     */
    private fun getSeekDecrementsInMs(seekBarParams: SeekBarParams.Rewind): Int {
        val seekBackInMs = 15 * 1000L

        // For example, position 10000 gives -5000, which the next line raises to 0, while position
        // 40000 gives 25000.
        val potentialPositionInMs = seekBarParams.currentPosition - seekBackInMs

        return Math.max(potentialPositionInMs, 0L).toInt()
    }

    /**
     * Position in milliseconds to seek to when fast forwarding: 15 seconds ahead, capped at the duration if known.
     */
    private fun getSeekIncrementsInMs(seekBarParams: SeekBarParams.FastForward): Int {
        val seekAheadInMs = 15 * 1000L

        val duration = seekBarParams.duration
        val currentPosition = seekBarParams.currentPosition
        val potentialPosition = currentPosition + seekAheadInMs

        // TIME_UNSET marks an unknown duration, which leaves the target uncapped. For example,
        // position 50000 with duration 60000 gives 65000, which is capped to 60000.
        return (if (duration != C.TIME_UNSET) min(potentialPosition, duration) else potentialPosition).toInt()
    }

    /**
     * Mutates the model's tracking maps in place, tagging only the entities for the three
     * seek-related triggers with where the action happened. It then posts the same model so
     * observers see the new values; a null model changes and posts nothing.
     */
    private fun updateAnalyticsEntities(audioFrameUiModel: AudioFrameUiModel?, analyticsMediaPositionValue: String) {
        audioFrameUiModel?.eventsTrackingInfo?.forEach {
            when (it.trigger) {
                "skipForward", "skipBackward", "interactionWithSlider" -> {
                    it.trackingInfo["article_parent_name"] = analyticsMediaPositionValue
                }
            }
        }
        audioFrameUiModel?.let {
            _audioFrameViewState.postValue(AudioFrameViewState.AnalyticsEntityUpdated(it))
        }
    }

    fun onBackPressed() =
            _audioFrameViewState.postValue(BackPressed)

    override fun onCleared() {
        super.onCleared()
        audioFrameParams = null
    }

    /**
     * Tags the seek entities with the minibar location, then sends the action event whose trigger
     * equals the filter passed by the caller.
     */
    fun onMinibarCollapsed(audioFrameUiModel: AudioFrameUiModel?, filter: String) {
        updateAnalyticsEntities(audioFrameUiModel, "audio minibar")
        trackMinibarEvent(audioFrameUiModel?.eventsTrackingInfo, filter)
    }

    fun onMinibarExpanded(audioFrameUiModel: AudioFrameUiModel?) {
        updateAnalyticsEntities(audioFrameUiModel, "center of the screen")
        // The page view is tracked only when the page entity is enabled. It is a separate call
        // from the action event sent below.
        audioFrameUiModel?.pageTrackingInfo?.let {
            if (it.enabled) {
                safeSubscribe(
                        rxCompletable { analyticsTrackingUseCase.track(
                                AnalyticsTrackingParams(
                                        TrackingData.Page(it.trackingInfo)
                                ).trackingData
                        ) }.subscribeOn(Schedulers.io()),
                        {},
                        {
                            Timber.e("Error while tracking the full screen minibar %s", it.message)
                        }
                )
            }
        }
        // The expand action event is sent whether or not page tracking ran.
        trackMinibarEvent(audioFrameUiModel?.eventsTrackingInfo, "expandMinibar")
    }

    /**
     * The analytics event is sent before SeekTo is posted. SeekTo carries both the computed target
     * and the position the press started from.
     */
    fun onSeekButtonPressed(seekBarParams: SeekBarParams) {
        _audioFrameViewState.postValue(
                when (seekBarParams) {
                    is SeekBarParams.FastForward -> {
                        trackMinibarEvent(seekBarParams.trackingInfo, "skipForward")
                        SeekTo(
                                getSeekIncrementsInMs(seekBarParams),
                                seekBarParams.currentPosition
                        )
                    }
                    is SeekBarParams.Rewind -> {
                        trackMinibarEvent(seekBarParams.trackingInfo, "skipBackward")
                        SeekTo(
                                getSeekDecrementsInMs(seekBarParams),
                                seekBarParams.currentPosition
                        )
                    }
                }
        )
    }

    /**
     * Both parameters have defaults: with no params the stored ones are reused. updateMedia is
     * nullable, and only true selects UpdateLiveShow.
     */
    fun subscribeAudioFrameUiModel(audioFrameParams: WDAudioFrameParams? = this.audioFrameParams, updateMedia: Boolean? = false) {
        // Stored even when null, which clears any params kept from an earlier call.
        this.audioFrameParams = audioFrameParams
        audioFrameParams?.let {
            // A non-null result from safeSubscribe returns here and lets the states arrive
            // asynchronously. A null result falls through to post Failed, as null params do.
            if (safeSubscribe(
                            rxSingle { getAppMetaDataUseCase.obtain() }
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()),
                            { appMetaDataEntity ->
                                safeSubscribe(
                                        getLastPlayedMediaUseCase.buildUseCase()
                                                .map { lastPlayedMedia ->
                                                    audioFrameParamsToPresentationMapper.mapToPresentation(
                                                            it,
                                                            lastPlayedMedia,
                                                            appMetaDataEntity.featureFlags.sleepTimer
                                                    )
                                                }
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread()),
                                        {
                                            // The same mapped model is posted under a different
                                            // state so the screen can tell a media update apart
                                            // from a first load.
                                            if (updateMedia == true) {
                                                _audioFrameViewState.postValue(UpdateLiveShow(it))
                                            } else {
                                                _audioFrameViewState.postValue(Loaded(it))
                                            }
                                        },
                                        {
                                            // A failure while loading or mapping the last played
                                            // media posts the same Failed state as a metadata
                                            // failure.
                                            _audioFrameViewState.postValue(Failed)
                                        }
                                )
                            },
                            {
                                _audioFrameViewState.postValue(Failed)
                            }) != null
            ) return
        }

        // Reached when params are null or when the outer safeSubscribe returned null.
        _audioFrameViewState.postValue(Failed)
    }

    /**
     * Sends at most one event: find takes the first entity whose trigger matches and is enabled,
     * so duplicates after it are ignored. A null list or no match sends nothing.
     */
    fun trackMinibarEvent(eventTrackingInfo: List<AnalyticsEntity>?, filter: String) {
        eventTrackingInfo?.let { eventsTrackingInfo ->
            val actionTrackingInfo =
                    eventsTrackingInfo.find { it.trigger == filter && it.enabled }
            actionTrackingInfo?.let {
                safeSubscribe(
                        rxCompletable { analyticsTrackingUseCase.track(
                                AnalyticsTrackingParams(
                                        TrackingData.Action(it.trackingInfo)
                                ).trackingData
                        ) }.subscribeOn(Schedulers.io()),
                        {},
                        {
                            // Errors are only logged and never posted to the view state, so a
                            // failed tracking call does not affect the UI.
                            Timber.e("Minibar tracking error: ${it.localizedMessage}")
                        })
            }
        }
    }
}
