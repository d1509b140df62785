/*
 * Connects the domain player layer to the audio playback service through Rx streams. On
 * construction it reattaches to the service and registers itself as a connection listener. When
 * the service connects, it saves the adapter through the provider, listens to its events and may
 * start playback. Connection status goes to one BehaviorSubject, and mapped player-state changes
 * go to another. The play, pause and seek commands act on whatever adapter the provider currently
 * holds.
 */
package com.wd.mobile.core.data.player

import android.content.Context
import android.content.Intent
import com.google.android.exoplayer2.Player
import com.sylavel.newskit.frame.audio.AudioPlayerServiceManager
import com.sylavel.newskit.frame.audio.PlayerAdapter
import com.sylavel.newskit.ui.video.ExoPlayerEventListener
import com.wd.mobile.core.data.player.mapper.MediaEntityToMediaMapper
import com.wd.mobile.core.data.player.mapper.PlayerStateMapper
import com.wd.mobile.core.domain.player.entities.PlayMediaInfo
import com.wd.mobile.core.domain.player.entities.PlayerActiveStatus
import com.wd.mobile.core.domain.player.entities.PlayerStatus
import com.wd.mobile.core.domain.player.repository.PlayerRepository
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class PlayerRepositoryImpl(
    context: Context,
    audioPlayerServiceManager: AudioPlayerServiceManager,
    private val audioServiceProvider: AudioServiceProvider,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val audioPlayer: AudioPlayer,
    private val mediaEntityToMediaMapper: MediaEntityToMediaMapper,
    private val playerStateMapper: PlayerStateMapper,
    private val playerAdapterProvider: PlayerAdapterProvider
) : ExoPlayerEventListener(), AudioPlayerServiceManager.ServiceConnectionListener,
    PlayerRepository {

    /**
     * This subject replays the latest mapped player state to new subscribers and is fed only by
     * onPlayerStateChanged.
     */
    private val playerEventSubject = BehaviorSubject.create<PlayerActiveStatus>()

    /**
     * This subject holds the latest connection status, pushed by attachAudioService,
     * onAudioServiceConnected and onAudioServiceDisconnected.
     */
    private val connectionStatusSubject = BehaviorSubject.create<PlayerStatus>()

    /**
     * Both subjects are declared above this block, so they already exist if reAttach triggers a
     * connection callback during construction.
     */
    init {
        audioPlayerServiceManager.reAttach(
            Intent(context, audioServiceProvider.getAudioService()),
            this
        )
        audioPlayerServiceManager.addServiceConnectionListener(this)
    }

    // False only when the player is ready but not playing
    private fun readyToPlay() =
        !(playerAdapterProvider.getPlayerAdapter()?.playbackState == Player.STATE_READY &&
                !(playerAdapterProvider.getPlayerAdapter()?.isPlaying ?: false))

    /**
     * This emits Attached even when no adapter is saved, with isPlaying treated as false. It then
     * returns the subject, so a new subscriber receives that value first.
     */
    override fun attachAudioService(): Observable<PlayerStatus> {
        val playerAdapter = playerAdapterProvider.getPlayerAdapter()
        connectionStatusSubject.onNext(PlayerStatus.Attached(playerAdapter?.isPlaying ?: false))
        return connectionStatusSubject
    }

    /**
     * The result is true only for "catchup" or "podcast" content whose adapter is in STATE_READY.
     * For example, "live" content is always false, and so is a missing adapter.
     */
    override fun canResume(string: String): Single<Boolean> {
        val playerAdapter = playerAdapterProvider.getPlayerAdapter()
        return Single.just(
            (string == "catchup" || string == "podcast") &&
                    playerAdapter?.playbackState == Player.STATE_READY
        )
    }

    /**
     * Returns 0 when no adapter is saved.
     */
    override fun getPosition(): Long = playerAdapterProvider.getPlayerAdapter()?.currentPosition ?: 0

    override fun isPlayerPlaying(): Single<PlayerStatus> {
        val playerAdapter = playerAdapterProvider.getPlayerAdapter()
        return Single.just(when {
            playerAdapter != null -> PlayerStatus.Attached(
                playerAdapter.isPlaying
            )
            else -> PlayerStatus.NotAttached
        })
    }

    /**
     * The adapter is saved first so that readyToPlay reads this adapter. Playback then starts
     * unless the player is ready but paused. For example, a paused session that reconnects stays
     * paused, while an idle player starts.
     */
    override fun onAudioServiceConnected(playerAdapter: PlayerAdapter) {
        playerAdapterProvider.savePlayerAdapter(playerAdapter).also {
            playerAdapter.addEventListener(this)
            if (playerAdapter.player != null && readyToPlay()) {
                playerAdapter.play()
            }
            connectionStatusSubject.onNext(PlayerStatus.Attached(playerAdapter.isPlaying))
        }
    }

    override fun onAudioServiceDisconnected() {
        connectionStatusSubject.onNext(PlayerStatus.NotAttached)
    }

    /**
     * The position is read when the callback arrives and sent with the state.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        playerEventSubject.onNext(
            playerStateMapper.mapToDomain(
                playWhenReady,
                playbackState,
                getPosition()
            )
        )
    }

    /**
     * Returns true when an adapter existed to receive the pause call and false otherwise. It does
     * not report whether pausing took effect.
     */
    override fun pause(): Single<Boolean> =
        playerAdapterProvider.getPlayerAdapter()?.run {
            pause()
            Single.just(true)
        } ?: Single.just(false)

    /**
     * Resume with no saved adapter does nothing but still returns true. Play stores originalMedia
     * as the last played media, then parses decoratedMediaInfo into Media for the service intent.
     */
    override fun play(playMediaInfo: PlayMediaInfo): Single<Boolean> {
        when (playMediaInfo) {
            is PlayMediaInfo.Resume -> playerAdapterProvider.getPlayerAdapter()?.play()
            is PlayMediaInfo.Play -> {
                userPreferencesRepository.lastPlayedMediaString = playMediaInfo.originalMedia
                audioPlayer.playAudioService(
                    audioServiceProvider.getAudioService(),
                    mediaEntityToMediaMapper.mapToData(playMediaInfo.decoratedMediaInfo),
                    playerAdapterProvider.getPlayerAdapter()
                )
            }
        }
        return Single.just(true)
    }

    /**
     * As with pause, the result only says whether an adapter was present.
     */
    override fun seekTo(position: Long) = playerAdapterProvider.getPlayerAdapter()?.run {
        seekTo(position.toInt())
        Single.just(true)
    } ?: Single.just(false)

    /**
     * Callers get the subject itself, so subscribing replays the last state.
     */
    override fun subscribePlayerState(): BehaviorSubject<PlayerActiveStatus> = playerEventSubject

}
