/*
 * Plays either a live station stream or a catalog video in a Brightcove player view, with Google
 * IMA ads in both paths. onCreate binds the view and calls handleFlow, which picks a path. With a
 * station id, a stream response comes from the view model and is either played straight from its
 * HLS URL or turned into an IMA DAI stitched-stream request whose video arrives in
 * onGetVideoStream. Without one, the video is looked up in the catalog by id and handed to the
 * SSAI component. A main-looper handler holds a delayed "not loading" alert that the two fetch
 * flags gate, and a one-time network collector pauses playback on mobile data until the user
 * consents.
 */
package com.zensario.tsliveen.ui.brightcove

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navArgs
import com.brightcove.dai.GoogleDAIVideoStreamPlayer
import com.brightcove.ima.GoogleIMAComponent
import com.brightcove.player.appcompat.BrightcovePlayerActivity
import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.event.Emits
import com.brightcove.player.event.EventType
import com.brightcove.player.event.ListensFor
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Video
import com.brightcove.player.network.HttpRequestConfig
import com.brightcove.ssai.SSAIComponent
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer
import com.google.ads.interactivemedia.v3.api.StreamManager
import com.google.ads.interactivemedia.v3.api.StreamRequest
import com.zensario.tsliveen.R
import com.zensario.tsliveen.databinding.ActivityPlayerBrightcoveBinding
import com.wd.mobile.core.domain.common.AnalyticsAction
import com.wd.mobile.core.domain.common.Result
import com.wd.mobile.core.domain.common.errors.DataError
import com.wd.mobile.core.domain.network.entity.NetworkStatus
import com.wd.mobile.core.domain.simplestream.SimpleStreamAds
import com.wd.mobile.core.domain.simplestream.SimpleStreamResponse
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Emits(events = [])
@ListensFor(events = [])
class PlayerBrightcoveActivity :
  BrightcovePlayerActivity(), AdEvent.AdEventListener, AdErrorEvent.AdErrorListener,
  AdsLoader.AdsLoadedListener {

  /**
   * AndroidInjection.inject runs in onCreate before anything reads the view model, so the lazy
   * viewModels delegate sees this set.
   */
  @Inject
  lateinit var factory: ViewModelProvider.Factory
  private val playerBrightcoveViewModel by viewModels<PlayerBrightcoveViewModel> { factory }
  /**
   * stationId selects the live path and video selects the catalog path; when both are present,
   * stationId wins in handleFlow.
   */
  private val args: PlayerBrightcoveActivityArgs by navArgs()
  private var mediaController: BrightcoveMediaController? = null
  private lateinit var binding: ActivityPlayerBrightcoveBinding
  private var googleIMAComponent: GoogleIMAComponent? = null
  /**
   * Assigned only in onAdsManagerLoaded, so it is never read before an IMA DAI stream has loaded.
   */
  private lateinit var streamManager: StreamManager
  /**
   * Every removeCallbacksAndMessages(null) call on it cancels the pending 30 s alert together with
   * anything else posted.
   */
  private val handler = Handler(Looper.getMainLooper())

  /**
   * Set only by onGetVideoStream; the alert timer reads it.
   */
  private var isImaDaiVideoFetched = false
  /**
   * Set once getLiveVideoURL returns, whatever the result, so the timer only alerts after the
   * request has finished.
   */
  private var isSSRequestFetched = false
  /**
   * Once true it stays true for the activity's life, and Mobile emissions no longer pause
   * playback.
   */
  var consentMobileDataUsage = false
  var mobileDataDialog: AlertDialog? = null

  /**
   * setNetworkListeners can be reached from both the no-ads path and every true preroll emission,
   * but this keeps a single collector.
   */
  private var areNetworkListenersSet = false

  /**
   * Enabled from creation; it records the back action before finishing.
   */
  private val onBackPressedCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      playerBrightcoveViewModel.trackAction(args, AnalyticsAction.BACK_BUTTON)
      finish()
    }
  }

  /**
   * Builds an IMA component that follows ad rules on the view's emitter, then passes the emitter
   * and tag to the view model. prerollAdCompleted in onCreate later gates the network listeners.
   */
  private fun configurePreRollAds(preRollAd: String) {
    val eventEmitter = baseVideoView.eventEmitter
    googleIMAComponent = GoogleIMAComponent.Builder(baseVideoView, eventEmitter)
      .setUseAdRules(true)
      .build()
    playerBrightcoveViewModel.setEventEmitter(eventEmitter, preRollAd)
  }


  @SuppressLint("RestrictedApi")
  private fun createAdsLoader(adsInfo: SimpleStreamAds) {
    val imaSdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings()
    // The DAI player bridges IMA and the Brightcove view; only onGetVideoStream acts, and it
    // starts playback of the stitched video.
    val gadaiVideoPlayer =
      GoogleDAIVideoStreamPlayer.create(baseVideoView, object : GoogleDAIVideoStreamPlayer.Listener {
        override fun onUserTextReceived(text: String?) {
        }

        override fun onContentComplete() {
        }

        override fun onGetVideoStream(video: Video) {
          // The video has arrived, so the pending not-loading alert is cancelled before the
          // spinner is hidden.
          handler.removeCallbacksAndMessages(null)
          isImaDaiVideoFetched = true
          binding.loading.visibility = View.GONE
          baseVideoView.add(video)
          baseVideoView.start()
        }

        override fun onVolumeChanged(volume: Int) {

        }
      })

    val adDisplayContainer: StreamDisplayContainer
    adDisplayContainer =
      ImaSdkFactory.createStreamDisplayContainer(binding.adFrame, gadaiVideoPlayer)

    // A stitched live-stream request built from the ads info fields, authorised by the OAuth
    // access token.
    val streamRequest =
      ImaSdkFactory.getInstance().createVideoStitcherLiveStreamRequest(
        adsInfo.networkCode, adsInfo.customAssetKey, adsInfo.liveStreamEventId,
        adsInfo.region, adsInfo.projectNumber, adsInfo.oAuthToken.accessToken
      )
    streamRequest.format = StreamRequest.StreamFormat.HLS
    val adsLoader: AdsLoader =
      ImaSdkFactory.getInstance().createAdsLoader(this, imaSdkSettings, adDisplayContainer)
    // Registering this routes the loaded stream manager to onAdsManagerLoaded; requestStream
    // begins the load.
    adsLoader.addAdsLoadedListener(this)
    adsLoader.requestStream(streamRequest)
  }

  /**
   * Returns the response data on Success and null on Error or Loading. On Error it clears the
   * timer, hides the spinner and, unless dialogs are off, offers a retry. REQUEST_TIMEOUT gets the
   * not-loading title and any other error gets the generic title. Retry re-runs handleFlow.
   */
  private suspend fun getSimpleStreamResponse(
    stationId: String?,
    showTitle: String?,
    showAlertDialogs: Boolean = true
  ): SimpleStreamResponse? {
    binding.loading.visibility = View.VISIBLE
    // The app's display label and package name go to the view model with the station id; a null
    // title becomes an empty string.
    val appName = applicationInfo.loadLabel(packageManager).toString()
    val appPackageName = packageName
    val liveVideoResult =
      playerBrightcoveViewModel.getLiveVideoURL(
        stationId,
        appName,
        appPackageName,
        showTitle ?: ""
      )
    isSSRequestFetched = true
    return when (liveVideoResult) {
      is Result.Error -> {
        handler.removeCallbacksAndMessages(null)
        binding.loading.visibility = View.GONE
        if (showAlertDialogs) {
          if (liveVideoResult.error == DataError.Network.REQUEST_TIMEOUT) {
            showTryAgainDialog(getString(R.string.live_video_not_loading_alert_title))
          } else {
            showTryAgainDialog(getString(R.string.message_overlay_generic_error_title))
          }
        }
        null
      }

      is Result.Success -> {
        liveVideoResult.data
      }

      // Loading returns null without hiding the spinner or clearing the timer.
      Result.Loading -> null
    }
  }

  /**
   * Also re-entered from the try-again dialog, so a retry repeats the whole path, including page
   * tracking.
   */
  private fun handleFlow() {
    args.stationId?.let {
      playUri(it, args.title)
    } ?: run {
      playVideo()
    }
  }

  private fun playStreamWithoutAds(uri: String) {
    // No IMA DAI video comes for a stream without ads: the "not loading" check is dropped here.
    handler.removeCallbacksAndMessages(null)
    binding.loading.visibility = View.GONE
    val video = Video.createVideo(uri, DeliveryType.HLS)
    baseVideoView.add(video)
    baseVideoView.start()

    setNetworkListeners()
  }

  /**
   * The timer is scheduled before the request, so the 30 s count starts before the fetch begins.
   */
  private fun playUri(stationId: String, showTitle: String?) {
    playerBrightcoveViewModel.trackPage(args.title, getString(R.string.listen_live))
    lifecycleScope.launch {
      scheduleTimerForAlertDialog()
      binding.loading.visibility = View.VISIBLE
      val simpleStreamResponse = getSimpleStreamResponse(stationId, showTitle)
      simpleStreamResponse?.let {
        val adsInfo = it.info.ads
        when (adsInfo) {
          // Without ads, the stream plays at once and network listeners start here. With ads, they
          // start only when prerollAdCompleted emits true.
          null -> playStreamWithoutAds(it.info.stream)
          else -> {
            createAdsLoader(adsInfo)
            configurePreRollAds(adsInfo.preRollAdTag)
          }
        }
        // Registered only when a response came back; each source set on the view deactivates the
        // seek bar.
        baseVideoView.eventEmitter.on(EventType.DID_SET_SOURCE) {
          baseVideoView.brightcoveMediaController.brightcoveSeekBar.isActivated = false
        }
      }
    }
  }

  /**
   * Does nothing when args.video is null, and it returns early when the identifiers are empty. The
   * stream request runs with dialogs off, so a failure only skips the preroll and the catalog
   * lookup still runs.
   */
  private fun playVideo() {
    args.video?.let { video ->
      playerBrightcoveViewModel.trackPage(video.title, video.videoPageSection)
      lifecycleScope.launch {
        val identifiers = playerBrightcoveViewModel.identifiers
        if (!identifiers.isNotEmpty) return@launch

        val simpleStreamResponse = getSimpleStreamResponse(
          getString(R.string.brightcove_station_id),
          video.title,
          false
        )

        simpleStreamResponse?.let {
          val adsInfo = simpleStreamResponse.info.ads
          adsInfo?.let {
            it.preRollAdTag?.let { preRollAdTag ->
              configurePreRollAds(preRollAdTag)
            }
          }
        }

        // The account id from the identifiers feeds both analytics and the catalog lookup.
        baseVideoView.analytics.account = identifiers.accountId
        val catalog =
          Catalog.Builder(baseVideoView.eventEmitter, identifiers.accountId)
            .setPolicy(identifiers.policyKey).build()
        val component = SSAIComponent(applicationContext, baseVideoView)

        // The ad config id from resources is sent as a query parameter on the catalog request.
        val request = HttpRequestConfig.Builder()
          .addQueryParameter("ad_config_id", getString(R.string.ad_config_id))
          .build()
        catalog.findVideoByID(video.videoId, request, object : VideoListener() {
          override fun onVideo(catalogVideo: Video?) {
            // A null catalog video is ignored, so nothing plays and no error is shown.
            catalogVideo?.let {
              component.processVideo(it)
            }
          }
        })
      }
    }
  }

  /**
   * Runs on the main looper after ALERT_DIALOG_TIME (30 s). It shows a non-finishing alert when
   * the stream request returned but no DAI video was ever delivered. onGetVideoStream,
   * playStreamWithoutAds, a failed stream request and onDestroy clear it.
   */
  private fun scheduleTimerForAlertDialog() {
    // Example: a request starts at 0 s and returns at 2 s, but no DAI video arrives; at 30 s this
    // alert appears.
    handler.postDelayed({
      // The stream request finished but the IMA DAI video never arrived
      if (!isImaDaiVideoFetched && isSSRequestFetched) {
        // With shouldHandleFlow false, Try again only dismisses the dialog and a back-cancel
        // leaves the activity open; Cancel still finishes.
        showTryAgainDialog(getString(R.string.live_video_not_loading_alert_title), false)
      }
    }, ALERT_DIALOG_TIME)
  }

  /**
   * These listeners are registered in onCreate right after handleFlow. Any start of playback
   * follows later from its coroutines or callbacks.
   */
  private fun setEventEmitters() {
    baseVideoView.eventEmitter.on(EventType.BUFFERING_COMPLETED) {
      // Only the catalog path hides the spinner and restarts playback when buffering completes.
      args.video?.let {
        binding.loading.visibility = View.GONE
        baseVideoView.start()
      }
    }

    baseVideoView.eventEmitter.on(EventType.ENTER_FULL_SCREEN) {
      // Full screen forces landscape, and leaving it hands orientation back to the system.
      requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    baseVideoView.eventEmitter.on(EventType.EXIT_FULL_SCREEN) {
      requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    baseVideoView.eventEmitter.on(EventType.PLAY) {
      // PLAY and PAUSE both report the current video's duration and playback position in the
      // tracked action.
      playerBrightcoveViewModel.trackAction(
        args, AnalyticsAction.PLAY, baseVideoView.currentVideo.durationLong,
        baseVideoView.playback.currentPosition.toLong()
      )
    }

    baseVideoView.eventEmitter.on(EventType.PAUSE) {
      playerBrightcoveViewModel.trackAction(
        args, AnalyticsAction.STOP, baseVideoView.currentVideo.durationLong,
        baseVideoView.playback.currentPosition.toLong()
      )
    }

  }

  fun setNetworkListeners() {
    if (areNetworkListenersSet) {
      return
    }
    areNetworkListenersSet = true
    lifecycleScope.launch {
      playerBrightcoveViewModel.networkStatusFlow
        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        .collect { networkStatus ->
          when (networkStatus) {
            is NetworkStatus.Wifi -> {
              // WiFi connection
              mobileDataDialog?.dismiss()
            }

            is NetworkStatus.Mobile -> {
              // Mobile data connection
              when {
                consentMobileDataUsage -> {
                  // consent already given
                }

                else -> {
                  // After a 500 ms wait, playback is paused and any earlier dialog is dismissed,
                  // so only one mobile-data dialog is kept in mobileDataDialog.
                  delay(TIME_TO_DELAY_DIALOG)
                  baseVideoView.pause()
                  mobileDataDialog?.dismiss()
                  val mobileDataAlertTitle =
                    getString(R.string.live_video_mobile_data_alert_title)
                  val msg = getString(R.string.live_video_mobile_data_alert_message)
                  // Title and message are joined with a space and shown together as the dialog
                  // title.
                  showMobileDataAlertDialog("$mobileDataAlertTitle $msg")

                }
              }
            }

            else -> {
            }
          }
        }
    }
  }

  /**
   * Cancel finishes the activity. Continue records consent and resumes playback. The stored dialog
   * is dismissed by a later Wifi emission or by onDestroy.
   */
  fun showMobileDataAlertDialog(title: String) {
    val ok = AlertDialog.Builder(this, R.style.AlertDialogTheme).setNegativeButton(
      getString(R.string.cancel_button)
    ) { dialog, _ ->
      finish()
    }.setPositiveButton(getString(R.string.continue_button)) { dialog, which ->
      consentMobileDataUsage = true
      baseVideoView.start()
    }.create()


    ok.setTitle(title)
    ok.show()
    mobileDataDialog = ok
  }

  /**
   * Unlike the mobile-data dialog, this one is not stored, so onDestroy does not dismiss it.
   */
  private fun showTryAgainDialog(title: String, shouldHandleFlow: Boolean = true) {
    val ok = AlertDialog.Builder(this, R.style.AlertDialogTheme).setNegativeButton(
      getString(R.string.cancel_button)
    ) { dialog, _ ->
      finish()
    }.setOnCancelListener {
      if (shouldHandleFlow) {
        finish()
      }
    }.setPositiveButton(getString(R.string.try_again)) { dialog, which ->
      if (shouldHandleFlow) {
        handleFlow()
      }
    }.create()
    ok.setTitle(title)
    ok.show()
  }

  override fun onAdError(event: AdErrorEvent) {

  }

  override fun onAdEvent(event: AdEvent) {
    // Triggered whenever an ad playback event is fired.
  }

  /**
   * Registers this activity for stream ad events and errors, then init starts the stitched stream,
   * which reaches onGetVideoStream.
   */
  override fun onAdsManagerLoaded(event: AdsManagerLoadedEvent) {
    streamManager = event.streamManager
    streamManager.addAdErrorListener(this)
    streamManager.addAdEventListener(this)
    streamManager.init()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection must run before super.onCreate and before the view model is first used.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
    binding = ActivityPlayerBrightcoveBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // baseVideoView is set from the binding before the media controller, the emitters or either
    // playback path use it.
    baseVideoView = binding.brightcovePlayerView
    mediaController = BrightcoveMediaController(baseVideoView)
    baseVideoView.setMediaController(mediaController)
    onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

    lifecycleScope.launch {
      playerBrightcoveViewModel.prerollAdCompleted
        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect {
          // Only true values act; false emissions are ignored.
          if (it) {
            setNetworkListeners()
          }
        }
    }

    handleFlow()
    setEventEmitters()
  }

  override fun onDestroy() {
    // The emitter is disabled, pending handler posts are removed and the mobile data alert is
    // dismissed, so that no listener, delayed alert or dialog window outlives the activity.
    baseVideoView.pause()
    baseVideoView.stopPlayback()
    baseVideoView.eventEmitter.disable()
    handler.removeCallbacksAndMessages(null)
    mobileDataDialog?.dismiss()
    super.onDestroy()
  }

  companion object {
    const val AD_CONFIG_ID = "ad_config_id"
    /**
     * Milliseconds to wait on a Mobile status before pausing and showing the consent dialog.
     */
    const val TIME_TO_DELAY_DIALOG = 500L
    const val ALERT_DIALOG_TIME = 30_000L
  }
}
