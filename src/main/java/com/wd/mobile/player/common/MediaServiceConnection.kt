/*
 * Connects to a Media3 session service through a MediaBrowser and republishes its state as
 * StateFlows: library root, playback snapshot, current item and a network failure flag. The
 * connection is built asynchronously in init on the main dispatcher, and until it completes
 * `browser` is null, so calls that use it do nothing or return an empty list or false. The player
 * listener turns player events into updates of these flows, and the public flows combine
 * `playbackState` with `nowPlaying` to derive transport controls or to poll progress once per
 * second. When media is replaced, progress of some media types is written to the database.
 * `release()` resets the flows, drops the browser and clears the companion's singleton, so the
 * next `getInstance` call builds a new connection.
 */
package com.wd.mobile.player.common

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaBrowser
import androidx.media3.session.MediaController
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionToken
import com.google.common.collect.ImmutableList
import com.wd.mobile.core.data.model.MediaPlaybackEntity
import com.wd.mobile.core.model.TransportControls
import com.wd.mobile.player.media.data.MediaDatabase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch

class MediaServiceConnection(
  val context: Context,
  val serviceComponent: ComponentName,
  val db: MediaDatabase,
) {

  private val _rootMediaItem = MutableStateFlow<MediaItem>(MediaItem.EMPTY)
  val rootMediaItem: StateFlow<MediaItem>
    get() = _rootMediaItem

  private val _playbackState = MutableStateFlow(EMPTY_PLAYBACK_STATE)
  val playbackState: StateFlow<PlaybackState>
    get() = _playbackState

  private val _nowPlaying = MutableStateFlow(NOTHING_PLAYING)
  val nowPlaying: StateFlow<MediaItem>
    get() = _nowPlaying

  private val _networkFailure = MutableStateFlow<Boolean>(false)
  val networkFailure: StateFlow<Boolean>
    get() = _networkFailure

  private var browser: MediaBrowser? = null

  /**
   * Set by `release()` and checked after the asynchronous connect finishes, so a browser that
   * connects after release is released at once instead of being stored.
   */
  @Volatile
  private var released = false

  private val playerListener = PlayerListener()

  private val mainContext: CoroutineContext =
    Dispatchers.Main

  /**
   * SupervisorJob keeps one failed child, such as a database insert, from cancelling the scope and
   * the other jobs.
   */
  private val scope = CoroutineScope(mainContext + SupervisorJob())

  /**
   * Holds the latest metadata lookup, so a newer item cancels an older lookup before it can
   * overwrite `_nowPlaying`.
   */
  private var updateJob: Job? = null

  init {
    scope.launch {
      val sessionToken = SessionToken(context, serviceComponent)
      val builder = MediaBrowser.Builder(context, sessionToken)
      builder.setListener(MediaBrowserListener())
      val mediaBrowser = builder.buildAsync().await()
      if (released) {
        mediaBrowser.release()
        return@launch
      }
      mediaBrowser.addListener(playerListener)
      browser = mediaBrowser
      // A root result without a value leaves the root as MediaItem.EMPTY.
      val rootItem =
        mediaBrowser.getLibraryRoot(null)
          .await()
          .value
          ?: MediaItem.EMPTY
      _rootMediaItem.value =
        rootItem
      val nowPlayingMediaItem =
        mediaBrowser.currentMediaItem

      // With no current item in the session, `_nowPlaying` keeps NOTHING_PLAYING.
      if (nowPlayingMediaItem != null) {
        _nowPlaying.value =
          nowPlayingMediaItem
      }
    }
  }

  val player: Player?
    get() = browser

  fun release() {
    // A second call returns here, so repeated calls, including the one from onDisconnected, are
    // harmless.
    if (released) return
    released = true
    _rootMediaItem.value = MediaItem.EMPTY
    _nowPlaying.value = NOTHING_PLAYING
    _playbackState.value = EMPTY_PLAYBACK_STATE

    browser?.let { mediaBrowser ->
      mediaBrowser.removeListener(playerListener)
      mediaBrowser.release()
    }
    updateJob?.cancel()
    // Clearing the singleton makes the next getInstance call create and connect a new instance.
    instance = null
  }

  /**
   * Saves the outgoing item's progress first, then replaces the whole playlist with this one item
   * and prepares it. There is no play call, so playback starts only if playWhenReady is already
   * set.
   */
  fun addMedia(media: MediaItem, startPositionMs: Long? = null) {
    pauseAndSaveProgress(browser?.currentMediaItem)
    browser?.clearMediaItems()

    if (startPositionMs != null) {
      browser?.setMediaItem(media, startPositionMs)
    } else {
      browser?.setMediaItem(media)
    }

    browser?.prepare()
  }

  private fun pauseAndSaveProgress(mediaItem: MediaItem?) {
    // Nothing is saved for paused or stopped items; only an item that is playing gets paused and
    // recorded.
    if (browser?.isPlaying == true) {
      browser?.pause()

      mediaItem ?: return

      // Progress is only stored for these media types
      if (mediaItem.mediaMetadata.mediaType == 16 ||
        mediaItem.mediaMetadata.mediaType == 3
      ) {
        // Position and duration are read here on the main thread, before switching to IO, because
        // the player is accessed from the thread the browser was built on.
        val duration = browser?.duration ?: 0L
        val currentProgress = browser?.currentPosition ?: 0L

        scope.launch(Dispatchers.IO) {
          MediaPlaybackEntity(
            mediaItem.mediaId,
            currentProgress,
            duration,
          ).let { db.mediaPlaybackDao().insert(it) }
        }
      }
    }
  }

  /**
   * Reacts only to a non-empty item that differs from the current value, and fetches the full
   * library item by mediaId. If the lookup gives no value, the previous `_nowPlaying` stays.
   */
  private fun updateNowPlaying(player: Player) {
    val nowPlaying = player.currentMediaItem
      ?: MediaItem.EMPTY

    if (nowPlaying != MediaItem.EMPTY && nowPlaying != _nowPlaying.value) {
      updateJob?.cancel()
      updateJob = scope.launch {
        val browser = browser ?: return@launch

        val nowPlayingFromBrowser =
          browser.getItem(
            nowPlaying.mediaId,
          )?.await()
            ?.value ?: return@launch

        _nowPlaying.value = nowPlayingFromBrowser
      }
    }
  }

  /**
   * The position in this snapshot is fixed at event time; live position comes from the polling
   * flows.
   */
  private fun updatePlaybackState(player: Player) {
    _playbackState.value = PlaybackState(
      player.playbackState,
      player.playWhenReady,
      player.currentPosition,
    )
  }

  suspend fun getChildren(parentId: String): ImmutableList<MediaItem> {
    val browser = browser ?: return ImmutableList.of()
    // Requests page 0 with a page size of 100, so a parent with more children returns only the
    // first 100.
    val children = browser.getChildren(parentId, 0, 100, null)
      ?.await()
      ?.value
      ?: return ImmutableList.of()

    return children
  }

  /**
   * flatMapLatest restarts the inner loop on every change to playback or current item. While the
   * snapshot says playing, it emits every second until the next change cancels it. Otherwise it
   * emits once, waits a second and completes.
   */
  fun getFlowCurrentProgress(): Flow<MediaProgress> {
    return playbackState
      .combine(nowPlaying) { playback, nowPlaying ->
        playback to nowPlaying
      }.flatMapLatest { (playback, nowPlaying) ->
        flow {
          while (true) {
            val currentPosition = player?.currentPosition
            val totalDuration = player?.duration

            emit(
              MediaProgress(
                currentPosition,
                totalDuration,
                nowPlaying.mediaId,
              ),
            )
            delay(1_000)

            // The check comes after the first emit and delay, so a paused state still yields one
            // value.
            if (!playback.isPlaying) break
          }
        }
      }
  }

  /**
   * Null when no last played record exists; the position is null when that item has no saved
   * progress.
   */
  suspend fun getLastPlayedMedia(): MediaItem? {
    val mediaId = db.lastPlayedMediaDao()
      .getLastPlayedMedia() ?: return null

    val playback = db.mediaPlaybackDao()
      .get(mediaId.mediaId)

    return mediaId.toMediaItem(playback?.position)
  }

  suspend fun getMediaProgress(mediaId: String): MediaPlaybackEntity? =
    db.mediaPlaybackDao()
      .get(mediaId)

  /**
   * Convenience overload that drops the session's result.
   */
  @OptIn(UnstableApi::class)
  suspend fun sendCommand(
    command: String,
    extras: Bundle?,
  ): Boolean =
    sendCommand(command, extras) { _, _ -> }

  suspend fun sendCommand(
    command: String,
    extras: Bundle?,
    resultCallback: (Int, Bundle?) -> Unit,
  ): Boolean {
    // Returns false when the connection is not built yet or is no longer connected.
    val browser = browser ?: return false
    if (!browser.isConnected) return false

    val localExtras = extras ?: Bundle()
    // The same bundle is passed as the command's extras and as its arguments.
    val resultFuture =
      this.browser
        ?.sendCustomCommand(
          SessionCommand(command, localExtras),
          localExtras,
        ) ?: return true

    // Suspends until the session replies, then hands the result code and extras to the callback.
    val c = resultFuture.await()
    c?.let {
      resultCallback(it.resultCode, it.extras)
    }

    return true
  }

  /**
   * Pause keeps the current position. Stop moves the player to the idle state.
   */
  fun stop(pausePlayback: Boolean = true) {
    if (pausePlayback) {
      browser?.pause()
    } else {
      browser?.stop()
    }
  }

  /**
   * Buffering wins over isPlaying. A playing item shows Stop, and every other state shows Play.
   */
  fun subscribeForMediaState(): Flow<Pair<TransportControls, String>> {
    return playbackState
      .combine(nowPlaying) { playbackState, nowPlaying ->
        when {
          playbackState.isBuffering() -> TransportControls.Buffering to nowPlaying.mediaId
          playbackState.isPlaying -> TransportControls.Stop to nowPlaying.mediaId
          else -> TransportControls.Play to nowPlaying.mediaId
        }
      }
  }

  fun subscribeForMediaState(mediaId: String): Flow<TransportControls> {
    return playbackState
      .combine(nowPlaying) { playbackState, nowPlaying ->
        if (mediaId == nowPlaying.mediaId) {
          when {
            playbackState.isBuffering() -> TransportControls.Buffering
            playbackState.isPlaying -> TransportControls.Stop
            else -> TransportControls.Play
          }
        } else {
          TransportControls.Play
        }
      }
  }

  /**
   * While this item is current and playing, emits its progress every second. Otherwise it emits
   * once and completes: progress if the item is current but not playing, null if another item is
   * current. For example, paused on this id gives one MediaProgress, and playing another id gives
   * one null.
   */
  fun getFlowCurrentProgress(mediaId: String): Flow<MediaProgress?> {
    return playbackState
      .combine(nowPlaying) { playback, nowPlaying ->
        playback to nowPlaying
      }.flatMapLatest { (playback, nowPlaying) ->
        flow {
          while (true) {
            if (mediaId == nowPlaying.mediaId && playback.isPlaying) {
              val currentPosition = player?.currentPosition
              val totalDuration = player?.duration

              emit(
                MediaProgress(currentPosition, totalDuration),
              )

              delay(1_000)
              continue
            }

            if (nowPlaying.mediaId == mediaId) {
              val currentPosition = player?.currentPosition
              val totalDuration = player?.duration

              emit(
                MediaProgress(currentPosition, totalDuration),
              )
            } else {
              emit(null)
            }

            break
          }
        }
      }
  }

  /**
   * Losing the session connection triggers a full release.
   */
  private inner class MediaBrowserListener : MediaBrowser.Listener {
    override fun onDisconnected(controller: MediaController) {
      release()
    }
  }

  private inner class PlayerListener : Player.Listener {
    override fun onEvents(
      player: Player,
      events: Player.Events,
    ) {
      if (events.contains(Player.EVENT_PLAY_WHEN_READY_CHANGED) ||
        events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED)
      ) {
        updatePlaybackState(player)

        // Any non-idle state clears the failure flag, so a recovered player resets it.
        if (player.playbackState != Player.STATE_IDLE) {
          _networkFailure.value = false
        }
      }

      if (events.contains(Player.EVENT_MEDIA_METADATA_CHANGED)) {
        updateNowPlaying(player)
      }
    }

    /**
     * Only the listed IO codes set the flag. Other codes and a null error leave it unchanged
     * rather than clearing it.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {
      val shouldThrowNetworkError =
        when (error?.errorCode) {
          // handling network errors
          PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS,
          PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE,
          PlaybackException.ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED,
          PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
          PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT, -> true

          else -> false
        }

      if (shouldThrowNetworkError) {
        _networkFailure.value = true
      }
    }
  }

  companion object {
    @Volatile
    private var instance: MediaServiceConnection? = null

    /**
     * Double-checked locking on the companion object. While an instance exists, later calls return
     * it and ignore their arguments.
     */
    fun getInstance(
      context: Context,
      serviceComponent: ComponentName,
      db: MediaDatabase,
    ): MediaServiceConnection =
      instance ?: synchronized(this) {
        instance ?: MediaServiceConnection(
          context,
          serviceComponent,
          db,
        ).also { instance = it }
      }
  }
}
