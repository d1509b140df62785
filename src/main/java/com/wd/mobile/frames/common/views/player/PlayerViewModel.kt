/*
 * Drives audio playback for list items and the mini bar, and sends the playback analytics, Branch
 * and Crashlytics events. At construction it subscribes to the player's status stream and turns
 * each status into a PlayerUiState.Attached posted on playerState, carrying the media URL,
 * progress and playback state. The stream updates the position and playbackState fields, and every
 * Attached state reads them. play() decorates the media, adds the saved bookmark position and
 * hands it to the player, posting Error for that view holder on any failure. stop() saves the
 * bookmark before stopping, and seekTo() stores a new position.
 */
package com.wd.mobile.frames.common.views.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.sylavel.newskit.data.api.model.Media
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.GetCurrentPageTrackingInfoUseCase
import com.wd.mobile.core.domain.analytics.entities.AnalyticsTrackingParams
import com.wd.mobile.core.domain.analytics.entities.PlayerTrackingInfoEntity
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.domain.bookmark.entities.PlayerTimeMap
import com.wd.mobile.core.domain.bookmark.usecase.GetBookmarkUseCase
import com.wd.mobile.core.domain.bookmark.usecase.SaveBookmarkUseCase
import com.wd.mobile.core.domain.bookmark.usecase.UpdateSeekPositionUseCase
import com.wd.mobile.core.domain.branch.BranchCustomEventUseCase
import com.wd.mobile.core.domain.crashlytics.entity.TrackingInfoEntity
import com.wd.mobile.core.domain.crashlytics.usecase.CrashlyticsTrackingUseCase
import com.wd.mobile.core.domain.player.entities.AudioPlayingStatus
import com.wd.mobile.core.domain.player.entities.PlayerActiveStatus
import com.wd.mobile.core.domain.player.entities.PlayerStatus
import com.wd.mobile.core.domain.player.usecase.AttachPlayerUseCase
import com.wd.mobile.core.domain.player.usecase.GetDecoratedMediaUseCase
import com.wd.mobile.core.domain.player.usecase.GetPlayingMediaUrlUseCase
import com.wd.mobile.core.domain.player.usecase.PlayerPlayingUseCase
import com.wd.mobile.core.domain.player.usecase.SubscribePlayerStateUseCase
import com.wd.mobile.frames.common.tools.BaseViewModel
import com.wd.mobile.frames.common.views.player.mapper.AnalyticsDataToDomainMapper
import com.wd.mobile.frames.common.views.player.mapper.BranchEventDataToDomainMapper
import com.wd.mobile.frames.common.views.player.mapper.MediaToDomainMapper
import com.wd.mobile.frames.common.views.player.model.PlayerUiState
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import timber.log.Timber

/**
 * Gson turns Media into JSON and back, so the decorate and mapper use cases can take it as a
 * string.
 */
class PlayerViewModel @Inject constructor(
    private val getPlayingMediaUrlUseCase: GetPlayingMediaUrlUseCase,
    private val attachPlayerUseCase: AttachPlayerUseCase,
    private val playerPlayingUseCase: PlayerPlayingUseCase,
    private val mediaToDomainMapper: MediaToDomainMapper,
    subscribePlayerStateUseCase: SubscribePlayerStateUseCase,
    private val getDecoratedMediaUseCase: GetDecoratedMediaUseCase,
    private val crashlyticsTrackingUseCase: CrashlyticsTrackingUseCase,
    private val getCurrentPageTrackingInfoUseCase: GetCurrentPageTrackingInfoUseCase,
    private val analyticsDataToDomainMapper: AnalyticsDataToDomainMapper,
    private val analyticsTrackingUseCase: AnalyticsTrackingUseCase,
    private val getBookmarkUseCase: GetBookmarkUseCase,
    private val saveBookmarkUseCase: SaveBookmarkUseCase,
    private val updateSeekPositionUseCase: UpdateSeekPositionUseCase,
    private val branchEventDataToDomainMapper: BranchEventDataToDomainMapper,
    private val branchCustomEventUseCase: BranchCustomEventUseCase,
    private val gson: Gson
) : BaseViewModel() {

    companion object {
        /**
         * Starting playback position, and the position used when no bookmark can be loaded.
         */
        const val TIME_INITIALIZED = 0L
        const val MEDIA_TYPE = "type"
        /**
         * Second field of the Crashlytics entity sent by trackCrashlytics.
         */
        private const val MINI_BAR_TRACKING_INFO = "MinibarPlay"
    }

    private var playingMediaUrl: String? = null
    /**
     * Changed only by Playing statuses, so an Attached state after any other status carries the
     * last known progress.
     */
    private var position: Long = TIME_INITIALIZED
    private val mutablePlayerState = MutableLiveData<PlayerUiState>()
    /**
     * Overwritten by each Playing status, like position.
     */
    private var playbackState: Int = 1
    /**
     * Read-only view of mutablePlayerState for observers.
     */
    val playerState: LiveData<PlayerUiState>
        get() {
            return mutablePlayerState
        }

    init {
        // flatMap starts an attach call for every status emission and merges all results, so one
        // status change can yield several Attached states.
        val playerStateUseCase = subscribePlayerStateUseCase.buildUseCase()
            .flatMap { playerActiveStatus ->
                if (playerActiveStatus is PlayerActiveStatus.Playing) {
                    // Stored before attaching so the Attached state posted later for this status
                    // carries this progress.
                    position = playerActiveStatus.playbackProgress
                    playbackState = playerActiveStatus.playbackState
                }
                attachPlayerUseCase.buildUseCase()
            }
            .flatMap { playerAttachStatus ->
                if (playerAttachStatus is PlayerStatus.Attached) {
                    getPlayingMediaUrlUseCase.buildUseCase().toObservable()
                } else {
                    // A non-attached result still emits, giving an Attached state with an empty
                    // URL, the current position and the current playbackState.
                    Observable.just("")
                }
            }
        // postValue is used because emissions may arrive off the main thread; the position and
        // playbackState are read when the URL arrives.
        safeSubscribe(playerStateUseCase,
            onNext = { it ->
                playingMediaUrl = it
                mutablePlayerState.postValue(PlayerUiState.Attached(it, position, playbackState))
            })
    }

    fun analyticsPlayerEventTrack(action: String, media: Media, trackingFromMinibar: Boolean) {
         // Page tracking info comes from a suspend call bridged into a Single, and then the
         // action, media and mini-bar flag are mapped into a player tracking entity.
         val playerEventUseCase = rxSingle { getCurrentPageTrackingInfoUseCase.buildUseCase() }
            .flatMap {
                val track = analyticsDataToDomainMapper.mapToDomain(action, media, it, trackingFromMinibar)
                // The entity is flattened into string keys by toTrackingMap before tracking.
                rxSingle { analyticsTrackingUseCase.track(TrackingData.Player(track.toTrackingMap())) }
            }.subscribeOn(Schedulers.io())

        // Success is ignored and failures are only logged, so tracking never changes the UI state.
        safeSubscribe(playerEventUseCase,
            onFinished = {},
            onError = {
                Timber.e("Player event tracking error: ${it.localizedMessage}")
            })
    }

    /**
     * Same order as the analytics event: page info first, then the mapped Branch event, completing
     * with no value.
     */
    fun branchCustomEventTrack(action: String, trackingFromMinibar: Boolean) {
        val branchCustomEventUseCase =
            rxSingle { getCurrentPageTrackingInfoUseCase.buildUseCase() }.flatMapCompletable {
                val branchCustomEventData =
                    branchEventDataToDomainMapper.mapToDomain(action, it, trackingFromMinibar)
                rxCompletable { branchCustomEventUseCase.buildUseCase(branchCustomEventData) }
            }.subscribeOn(Schedulers.io())
        safeSubscribe(branchCustomEventUseCase, onComplete = {}, onError = {
            Timber.e("Branch error tracking custom events: ${it.localizedMessage}")
        })
    }

    override fun onCleared() {
        super.onCleared()
        // Drops the last URL from the status stream once the view model is finished.
        playingMediaUrl = null
    }

    fun play(viewHolderId: Int, media: Media?) {
        // Without media or a content URL, the player is not called and only this view holder gets
        // an Error.
        if (media == null || media.contentUrl == null) {
            mutablePlayerState.postValue(PlayerUiState.Error(viewHolderId))
            return
        }
        // The media goes out as JSON and the decorated JSON is parsed back into Media. The steps
        // up to observeOn run on the io scheduler, and the player call after it runs on the main
        // thread.
        val useCase = getDecoratedMediaUseCase.buildUseCase(
                gson.toJson(media) ?: ""
            )
            .map { gson.fromJson(it, Media::class.java) }
            .map {
                // The key falls back to contentUrl when id is null or empty: id "" with contentUrl
                // "a.mp3" gives "a.mp3".
                mediaToDomainMapper.mapToDomain(
                    it, gson.toJson(media),
                    if (!media.id.isNullOrEmpty()) media.id else media.contentUrl
                )
            }
            .flatMap { audioPlayerStatus ->
                if (audioPlayerStatus is AudioPlayingStatus.Play) {
                    // A failed bookmark lookup is not an error: it becomes time 0 for this frame,
                    // so playback starts from the beginning.
                    getBookmarkUseCase.buildUseCase(audioPlayerStatus.frameId)
                        .onErrorReturn {
                            PlayerTimeMap(
                                //Default to start of audio
                                audioPlayerStatus.frameId, TIME_INITIALIZED
                            )
                        }
                        .map {
                            // Copies every field of the status and replaces only the time with the
                            // bookmark's saved time.
                            AudioPlayingStatus.Play(
                                audioPlayerStatus.decoratedPlayMediaInfo,
                                audioPlayerStatus.decoratedPlayMediaUrl,
                                audioPlayerStatus.mediaType,
                                audioPlayerStatus.originalMedia,
                                audioPlayerStatus.frameId,
                                //Add last saved audio position from the bookmark
                                it.time
                            )
                        }
                } else {
                    // Statuses other than Play skip the bookmark lookup and go straight to the
                    // player.
                    Single.just(audioPlayerStatus)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { audioPlayerStatus -> playerPlayingUseCase.buildUseCase(audioPlayerStatus) }
        // A false result, an error, or a null return from safeSubscribe each post Error for the
        // view holder. A true result posts nothing here, since the status stream reports the
        // attach.
        safeSubscribe(
            useCase,
            onFinished = { playSuccess ->
                if (!playSuccess) {
                    mutablePlayerState.postValue(PlayerUiState.Error(viewHolderId))
                }
            },
            onError = {
                mutablePlayerState.postValue(PlayerUiState.Error(viewHolderId))
            }) ?: mutablePlayerState.postValue(PlayerUiState.Error(viewHolderId))
    }

    fun seekTo(frameId: String, position: Long, mediaUrl: String, state: Int) {
        // The position argument shadows the field, so seeking never changes the position stored
        // from the status stream.
        val updatePosition = updateSeekPositionUseCase.buildUseCase(
            UpdateSeekPositionUseCase.Params(
                mediaUrl, frameId, //State 4 saves position 1 instead of the current position
                if (state == 4) 1L else position
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The result is discarded, and no UI state is posted for a seek.
        safeSubscribe(updatePosition, onFinished = {})
    }

    fun stop(frameId: String) {
        // andThen subscribes the Stop only after the bookmark save completes, so a failed save
        // skips the stop and reaches onError.
        val saveBookmarkUseCase =
            saveBookmarkUseCase.buildUseCase(SaveBookmarkUseCase.Params(frameId))
                .andThen(playerPlayingUseCase.buildUseCase(AudioPlayingStatus.Stop(frameId)))
                .subscribeOn(Schedulers.io())
        safeSubscribe(saveBookmarkUseCase,
            onFinished = {
                Timber.d("Player stopped successful")
            },
            onError = {
                Timber.d("Fail to stop the player")
            })
    }

    fun trackCrashlytics() {
        // fromCallable defers the tracking call to the io scheduler. The event is always tagged
        // with the mini-bar constant, whatever the caller.
        val crashlyticsTrackUseCase: Single<Unit> = Single.fromCallable {
            crashlyticsTrackingUseCase.track(
                TrackingInfoEntity(
                    "PLAY_ACTION",
                    MINI_BAR_TRACKING_INFO
                )
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The Unit result is ignored.
        safeSubscribe(crashlyticsTrackUseCase, onFinished = {})
    }

    // The player event under the keys the analytics repository sends.
    private fun PlayerTrackingInfoEntity.toTrackingMap(): Map<String, String> = mutableMapOf(
        "event_media_action" to mediaAction, "media_id" to mediaId, "media_name" to mediaName,
        "media_show" to mediaShowType, "media_duration" to "$mediaDuration", "media_offset" to "$mediaOffset",
        "page_name" to pageName, "media_position" to pagePosition
    )

    data class AnalyticsExtraTrackingInfo(val pageName: String, val mediaPosition: String, val mediaShow: String)

}
