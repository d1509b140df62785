package com.zensario.tsliveen.ui.listenlive

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import com.brightcove.player.view.BaseVideoView
import com.wd.mobile.core.model.TransportControls
import com.zensario.tsliveen.R
import com.zensario.tsliveen.application.WDApp
import com.zensario.tsliveen.ui.AppScreenTest
import com.zensario.tsliveen.ui.brightcove.PlayerBrightcoveActivity
import com.zensario.tsliveen.ui.common.carousel.CarouselAdapter
import com.zensario.tsliveen.ui.common.carousel.CarouselRecyclerview
import com.zensario.tsliveen.ui.custom_view.PlayButtonView
import com.zensario.tsliveen.ui.errorscreen.MessageOverlayFragment
import com.zensario.tsliveen.ui.player.NativeFullscreenPlayerFragment
import com.zensario.tsliveen.ui.player.now_playing.NowPlayingFragment
import com.zensario.tsliveen.ui.pushnotifications.PushNotificationsPopupFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.ClockedAudioTrack

/** The home screen: the live stations pager plays a station; the minibar shows it and opens the full-screen player. */
@Config(shadows = [ClockedAudioTrack::class])
class ListenLiveScreenTest : AppScreenTest() {

    /** The app opens on Listen Live for a signed-in listener, with the location notice over it; the listener allows the location. */
    private fun openListenLive(link: Uri? = null): View {
        start(link, signedIn = true)
        // Back from signing in (a page outside the app), MainActivity has MediaService fetch the stations.
        leaveAndReturn()
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        click(screen<MessageOverlayFragment>(R.id.message_overlay_id).requireView(), R.id.buttonContinue)
        return screen<ListenLiveFragment>(R.id.listen_live_id).requireView()
    }

    /** A tap on the minibar opens the full-screen player. */
    private fun openFullScreenPlayer(): View {
        (activity.findViewById<View>(R.id.minibar_fragment) as ViewGroup).getChildAt(0).performClick()
        return screen<NativeFullscreenPlayerFragment>(R.id.native_fullscreen_player_id).requireView()
    }

    @Test
    fun aStationPlaysFromItsPageAndTheMinibarOpensTheFullScreenPlayer() {
        val live = openListenLive()
        click(live, R.id.buttonPlayPause)
        waitFor("the first station in the player") {
            player?.currentMediaItem?.mediaId == "${server.baseUrl}streams/zensario.wav" && player?.playWhenReady == true
        }

        val minibar = activity.findViewById<View>(R.id.minibar_fragment)
        // The station playing, the minibar shows its current show.
        waitFor("the minibar with the station's show") {
            views(minibar, R.id.minibarShowTitle).any { (it as TextView).text == "Breakfast" }
        }
        assertTrue(minibar.height < live.height) // a bar below the stations, not over them
        val fullScreen = openFullScreenPlayer()
        waitFor("the playing show's title") { fullScreen.findViewById<TextView>(R.id.title).text.isNotEmpty() }
        assertEquals("Breakfast", fullScreen.findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun aStationPlaysFromItsPageAndItsStopControlStopsIt() {
        val live = openListenLive()
        click(live, R.id.buttonPlayPause)
        waitFor("the station's stream playing") {
            player?.currentMediaItem?.mediaId == "${server.baseUrl}streams/zensario.wav" && player?.isPlaying == true
        }
        // The station's page shows its stop control in place of play.
        fun stopControl() = views(live, R.id.playView).firstOrNull { (it as PlayButtonView).state == TransportControls.Stop }
        waitFor("the stop control") { stopControl() != null }
        click(stopControl()!!, R.id.buttonPlayPause)
        waitFor("the station stopped") { player?.playWhenReady == false && player?.isPlaying == false }
    }

    @Test
    fun aStationsLiveTvOpensAndPlaysItsStreamOnceMobileDataIsAllowed() {
        // Live video on, as Optimizely left the flag cached on an earlier launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("FeatureFlags", Context.MODE_PRIVATE)
            .edit().putString("isLiveVideoEnabled", "true").commit()
        click(openListenLive(Uri.parse("https://app.radio.example/listen-live/talkradio")), R.id.liveTvButton)
        waitFor("the live TV player started") { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerBrightcoveActivity::class.java.name, intent.component?.className)
        val view = Robolectric.buildActivity(PlayerBrightcoveActivity::class.java, intent).setup().get()
            .findViewById<BaseVideoView>(R.id.brightcove_player_view)
        waitFor("the station's live stream") { view.currentVideo.url == "https://video.radio.example/talkradio/live.m3u8" }

        waitFor("the mobile data alert") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the live stream playing") { view.isPlaying }
        // Half a minute on, the stream that plays is not told as one that never loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertSame(alert, ShadowDialog.getLatestDialog())
    }

    @Test
    fun aStationLinkOpensThatStationsPage() {
        val live = openListenLive(Uri.parse("https://app.radio.example/listen-live/zensario2"))
        val pager = live.findViewById<ViewPager2>(R.id.stations_view_pager)
        waitFor("the linked station's page") {
            (pager.adapter as LivePagerAdapter).currentList.getOrNull(pager.currentItem)?.station?.stationId == "zensario2"
        }
        click(live, R.id.buttonPlayPause)
        waitFor("the linked station in the player") {
            player?.currentMediaItem?.mediaId == "${server.baseUrl}streams/zensario2.wav" && player?.playWhenReady == true
        }
        // This station has no recent tracks yet: its full-screen player opens, and its now playing row tells so.
        val fullScreen = openFullScreenPlayer()
        waitFor("the playing show's title") { fullScreen.findViewById<TextView>(R.id.title).text.isNotEmpty() }
        click(fullScreen, R.id.now_playing_view)
        waitFor("the no tracks notice") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.message_overlay_generic_error_title) }
    }

    @Test
    fun theNextStationSwipedToIsPickedInTheCarouselAndPlays() {
        val live = openListenLive()
        val pager = live.findViewById<ViewPager2>(R.id.stations_view_pager)
        fun station(page: Int) = (pager.adapter as LivePagerAdapter).currentList.getOrNull(page)?.station?.stationId
        waitFor("the stations") { station(pager.currentItem) == "zensario" }
        // A swipe ends on the next page.
        pager.setCurrentItem(pager.currentItem + 1, false)
        val stationId = station(pager.currentItem)

        val carousel = live.findViewById<CarouselRecyclerview>(R.id.stationsCarousel)
        waitFor("the carousel on the station") {
            (carousel.adapter as CarouselAdapter).currentList.getOrNull(carousel.getSelectedPosition())?.stationId == stationId
        }
        click(live, R.id.buttonPlayPause)
        waitFor("the station playing") {
            player?.currentMediaItem?.mediaId == "${server.baseUrl}streams/$stationId.wav" && player?.playWhenReady == true
        }
    }

    @Test
    fun theFullScreenPlayerListsTheStationsRecentlyPlayedTracks() {
        click(openListenLive(), R.id.buttonPlayPause)
        waitFor("the station playing") { player?.playWhenReady == true }
        val fullScreen = openFullScreenPlayer()
        waitFor("the latest track") { fullScreen.findViewById<TextView>(R.id.np_information).text.isNotEmpty() }
        click(fullScreen, R.id.now_playing_view)

        val nowPlaying = screen<NowPlayingFragment>(R.id.now_playing_id).requireView()
        waitFor("the recent tracks") { views(nowPlaying, R.id.artist).size == 2 }
        assertEquals("The Anthems", (views(nowPlaying, R.id.artist)[0] as TextView).text.toString())
    }

    @Test
    fun onALaterLaunchThePopupAsksForNotificationsAndReturnsToListenLive() {
        // The location notice was answered on the first launch; this is the second.
        (RuntimeEnvironment.getApplication() as WDApp).userPreferencesRepository.apply {
            isIdfaPopUpShown = true
            appLaunchesCounter = 2
        }
        start(signedIn = true)
        click(screen<PushNotificationsPopupFragment>(R.id.push_notifications_popup_id).requireView(), R.id.acceptPushActionButton)

        waitFor("the permission request") { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitFor("back on listen live") { nav.currentDestination?.id == R.id.listen_live_id }
        // The popup's hold on back ends with it: back leaves the next screen.
        nav.navigate(R.id.podcast_episodes_id)
        waitFor("the episodes page") { nav.currentDestination?.id == R.id.podcast_episodes_id }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("back on listen live again") { nav.currentDestination?.id == R.id.listen_live_id }
    }
}
