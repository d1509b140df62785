package com.zensario.tsliveen.ui.livegames

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zensario.login.domain.AuthenticationUseCase
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.livegames.data.LiveGamesAdapterModel
import com.wd.mobile.core.data.model.PageAnalyticsData
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase
import com.wd.mobile.core.domain.analytics.entities.TrackingData
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag
import com.wd.mobile.core.domain.common.AnalyticsAction
import com.wd.mobile.core.domain.common.AppScreen
import com.wd.mobile.core.domain.common.BrandMapper
import com.wd.mobile.core.domain.live_games.LiveGame
import com.wd.mobile.core.domain.live_games.LiveGamesRepository
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase
import com.wd.mobile.core.ext.toMediaItem
import com.wd.mobile.core.ext.isLive
import com.wd.mobile.core.model.TransportControls
import com.wd.mobile.core.util.liveGameDate
import com.wd.mobile.player.adwizz.ObleNoUrlDecorationUseCase
import com.wd.mobile.player.adwizz.AdStreamController
import com.wd.mobile.player.common.MediaServiceConnection
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class LiveGamesViewModel @Inject constructor(
    private val liveGamesRepository: LiveGamesRepository,
    private val analyticsUseCase: AnalyticsTrackingUseCase,
    private val getPageTrackingMap: GetPageTrackingMapUseCase,
    private val welredorPageTrackUseCase: WelredorPageTrackUseCase,
    private val authenticationUseCase: AuthenticationUseCase,
    private val mediaServiceConnection: MediaServiceConnection,
    private val obleNoUrlDecorationUseCase: ObleNoUrlDecorationUseCase,
    private val adStreamManager: AdStreamController,
    brandMapper: BrandMapper,
    private val featureConfig: FeatureConfig,
) : ViewModel() {

  /**
   * Null until the feature flag is read at the start of the loading coroutine; play and stop
   * compare it with true, so null counts as ads disabled.
   */
  private var adsEnabled: Boolean? = null
  internal val _uiStateFlow = MutableStateFlow<LiveGamesState>(LiveGamesState.Loading)
  private var analytics: PageAnalyticsData
  /**
   * Writing a non-empty id starts a load; empty ids are filtered out, and setting the same id
   * again emits nothing because a StateFlow skips equal values.
   */
  val stationId = MutableStateFlow("")
  /**
   * Stays null until the first load that returns at least one game, so liveGames emits nothing
   * before then.
   */
  internal val _liveGames = MutableStateFlow<List<LiveGamesAdapterModel>?>(null)
  val uiState: Flow<LiveGamesState> = _uiStateFlow.asStateFlow()

  private fun formatDateTime(time: LocalDateTime): String {
    return time.liveGameDate()
  }

  /**
   * A game counts as live only strictly between startTime and endDate; at exactly startTime it is
   * not live yet. Every item starts with Play, and liveGames later works out the real control
   * state.
   */
  internal fun toLiveGameItem(game: LiveGame, time: LocalDateTime): LiveGamesAdapterModel {
    return LiveGamesAdapterModel.LiveGameItem(
      game,
      time.isAfter(game.startTime) && time.isBefore(game.endDate),
      formatDateTime(game.startTime),
      TransportControls.Play,
    )
  }

  /**
   * Assigned in the first init block below, which must finish before any collector subscribes.
   */
  val liveGames: Flow<List<LiveGamesAdapterModel>>

  init {
    viewModelScope.launch {
      adsEnabled = featureConfig.getFlag(FeatureFlag.ADS_PROVIDER)

      stationId.filter {
        it.isNotEmpty()
      }.collectLatest { id ->
        val result = liveGamesRepository.getLiveGames(id)
        result.onSuccess {
          val games = if (it.isNotEmpty()) {
            val list = mutableListOf<LiveGamesAdapterModel>()
            val now = LocalDateTime.now()
            list.addAll(it.map { game ->
              toLiveGameItem(game, now)
            })
            // Separator before the first game that has not started yet
            val upcomingIdx = it.indexOfFirst { game -> game.startTime.isAfter(now) }
            // The upcoming separator goes in before the live one because upcomingIdx was taken
            // from the game list; inserting at index 0 first would push it one slot too early. For
            // example, games [A live, B future, C future] become [A, Upcoming, B, C] and then
            // [Live, A, Upcoming, B, C].
            if (upcomingIdx > -1) {
              list.add(upcomingIdx, LiveGamesAdapterModel.SeparatorItem(R.string.upcoming_separator))
            }
            // If the first game has not started, the upcoming separator is now at index 0, the
            // cast gives null and no live header is added.
            if ((list.first() as? LiveGamesAdapterModel.LiveGameItem)?.isLive == true) {
              list.add(0, LiveGamesAdapterModel.SeparatorItem(R.string.live_commentaries_separator))
            }
            list
          } else {
            emptyList()
          }
          // An empty result sets an error state but leaves _liveGames unchanged, so liveGames
          // keeps showing the previous list.
          if (games.isNotEmpty()) {
            _liveGames.value = games
            _uiStateFlow.value = LiveGamesState.Loaded
          } else {
            _uiStateFlow.value = LiveGamesState.Error(EmptyListException())
          }
        }
        result.onFailure {
          _uiStateFlow.value = LiveGamesState.Error(it as Exception)
        }
      }
    }
    // combine waits until all three flows have emitted, then rebuilds the whole list on any
    // playback, now-playing or list change.
    liveGames = combine(
      mediaServiceConnection.playbackState,
      mediaServiceConnection.nowPlaying,
      _liveGames.filterNotNull(),
    ) { playbackState, nowPlaying, items ->
      items.map {
        when (it) {
          is LiveGamesAdapterModel.LiveGameItem -> {
            // Only the item whose mediaUrl matches the current media id reflects the player;
            // buffering is checked before isPlaying, so it wins when both hold.
            if (it.data.mediaUrl == nowPlaying.mediaId) {
              when {
                playbackState.isBuffering() -> it.copy(state = TransportControls.Buffering)
                playbackState.isPlaying -> it.copy(state = TransportControls.Stop)
                else -> it.copy(state = TransportControls.Play)
              }
            } else {
              it.copy(state = TransportControls.Play)
            }
          }

          else -> it
        }
      }
    }
  }

  fun play(liveGame: LiveGame) {
    // Does nothing for a game without a media URL, or, inside the coroutine, when no player is
    // connected.
    liveGame.mediaUrl?.let {
      viewModelScope.launch {
        val controller = mediaServiceConnection.player ?: return@launch
        val mediaItem = liveGame.toMediaItem()
        val adsEnabledFlag = adsEnabled
        // With ads on, the decorated item is queued and the ad stream controller starts playback
        // from its URI instead of playWhenReady.
        if (adsEnabledFlag != true) {
          mediaServiceConnection.addMedia(mediaItem)
          controller.playWhenReady = true
        } else {
          val decorated = obleNoUrlDecorationUseCase.invoke(mediaItem)
          mediaServiceConnection.addMedia(decorated)
          adStreamManager.play(decorated.localConfiguration?.uri.toString())
        }
      }
    }
  }

  fun stop() {
    mediaServiceConnection.player?.currentMediaItem?.let {
      // A live item with ads on is paused through the ad stream controller, and the method returns
      // without stopping the media service connection.
      if (it.isLive == true && adsEnabled == true) {
        adStreamManager.pause()
        return@stop
      }
    }
    mediaServiceConnection.stop()
  }

  fun trackAction(action: AnalyticsAction) {
    viewModelScope.launch {
      // An action missing from the brand's analytics map is still tracked, with an empty
      // navigation name.
      val actionName = analytics.actions?.get(action) ?: ""
      val map = mapOf(
        "event_navigation_action" to "navigation",
        "event_navigation_name" to actionName,
        "event_navigation_browsing_method" to "click",
      )
      analyticsUseCase.track(TrackingData.Action(map))
    }
  }

  fun trackPage() {
    viewModelScope.launch {
      analyticsUseCase.track(
        TrackingData.Page(
          getPageTrackingMap(
            pageName = analytics.pageName,
            pageSection = analytics.pageSection,
            pageType = analytics.pageType,
            pageSiteName = analytics.pageSiteName,
            restricted = analytics.pageRestrictions,
          ),
        ),
      )
      // Runs after the page tracking call, inside the same coroutine.
      welredorPageTrackUseCase.obtain(authenticationUseCase.isUserSignedIn(), analytics.pageName)
    }
  }

  /**
   * Init blocks run in source order, so analytics is set only after the first block has started
   * its coroutine; that coroutine never reads analytics.
   */
  init {
    analytics = brandMapper.get(AppScreen.LIVE_GAMES)
  }
}
