package com.zensario.tsliveen.ui.listenlive

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.zensario.tsliveen.R
import com.zensario.tsliveen.application.WDApp
import com.zensario.tsliveen.ui.AppScreenTest
import com.zensario.tsliveen.ui.common.carousel.CarouselAdapter
import com.zensario.tsliveen.ui.common.carousel.CarouselRecyclerview
import com.zensario.tsliveen.ui.errorscreen.MessageOverlayFragment
import com.zensario.tsliveen.ui.player.NativeFullscreenPlayerFragment
import com.zensario.tsliveen.ui.player.now_playing.NowPlayingFragment
import com.zensario.tsliveen.ui.pushnotifications.PushNotificationsPopupFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home screen: the live stations pager plays a station; the minibar shows it and opens the full-screen player. */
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

    @Test
    fun aStationPlaysFromItsPageAndTheMinibarOpensTheFullScreenPlayer() {
        val live = openListenLive()
        click(live, R.id.buttonPlayPause)
        waitFor("the first station in the player") {
            player?.currentMediaItem?.mediaId == "https://streams.radio.example/zensario.aac" && player?.playWhenReady == true
        }

        val minibar = activity.findViewById<View>(R.id.minibar_fragment)
        waitFor("the minibar with the station") {
            views(minibar, R.id.minibarStationTitle).any { (it as TextView).text == "zensaRio Live" }
        }
        assertTrue(minibar.height < live.height) // a bar below the stations, not over them
        (minibar as ViewGroup).getChildAt(0).performClick()
        val fullScreen = screen<NativeFullscreenPlayerFragment>(R.id.native_fullscreen_player_id).requireView()
        waitFor("the playing show's title") { fullScreen.findViewById<TextView>(R.id.title).text.isNotEmpty() }
        assertEquals("Breakfast", fullScreen.findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun aStationLinkOpensThatStationsPage() {
        val live = openListenLive(Uri.parse("https://app.radio.example/listen-live/zensario2"))
        click(live, R.id.buttonPlayPause)
        waitFor("the linked station in the player") {
            player?.currentMediaItem?.mediaId == "https://streams.radio.example/zensario2.aac" && player?.playWhenReady == true
        }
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
            player?.currentMediaItem?.mediaId == "https://streams.radio.example/$stationId.aac" && player?.playWhenReady == true
        }
    }

    @Test
    fun theFullScreenPlayerListsTheStationsRecentlyPlayedTracks() {
        click(openListenLive(), R.id.buttonPlayPause)
        waitFor("the station playing") { player?.playWhenReady == true }
        (activity.findViewById<View>(R.id.minibar_fragment) as ViewGroup).getChildAt(0).performClick()
        val fullScreen = screen<NativeFullscreenPlayerFragment>(R.id.native_fullscreen_player_id).requireView()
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
    }
}
