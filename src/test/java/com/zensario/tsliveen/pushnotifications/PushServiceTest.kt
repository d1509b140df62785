package com.zensario.tsliveen.pushnotifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import app.prefs.PrefsRepository
import com.adobe.marketing.mobile.MobileCore
import com.google.firebase.messaging.RemoteMessage
import com.norrilor.serendipity.ShadowSqlCipherLibs
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The push service as the manifest runs it under WDApp: it shows the message, tracks it, and hands Serendipity its pushes and tokens. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSqlCipherLibs::class], instrumentedPackages = ["net.sqlcipher.database"])
class PushServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val tone = DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.notification_sound}")
    private val players = mutableListOf<ShadowMediaPlayer>().also { players ->
        ShadowMediaPlayer.addMediaInfo(tone, ShadowMediaPlayer.MediaInfo())
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
    }
    private val service = Robolectric.buildService(PushService::class.java).create().get()
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    private fun receive(vararg data: Pair<String, String>) =
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm").setData(mapOf(*data)).build())

    @Before
    fun clearTracking() = MobileCore.trackedActions.clear()

    @Test
    fun aMessageIsShownOpensTheAppAndIsTrackedAsAnImpression() {
        receive("title" to "Breakfast show", "body" to "Live now", "_dId" to "d1", "_mId" to "m1")

        val notification = notifications.single()
        assertEquals("Breakfast show", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Live now", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component?.className)
        assertEquals(listOf("tracking" to mapOf("deliveryId" to "d1", "broadlogId" to "m1", "action" to "7")), MobileCore.trackedActions)
    }

    @Test
    fun aMessageWithAValidUriOpensTheBrowserWithTheMessageData() {
        receive("title" to "News", "uri" to "https://example.org/story", "_dId" to "d1")

        val opened = shadowOf(notifications.single().contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.org/story", opened.dataString)
        assertEquals("d1", opened.getStringExtra("_dId"))
    }

    @Test
    fun aSerendipityPayloadIsLeftToSerendipity() {
        receive("title" to "Offer", "pinpoint.jsonBody" to """{"serendipity":{}}""")

        assertTrue(notifications.isEmpty())
        assertTrue(MobileCore.trackedActions.isEmpty())
    }

    @Test
    fun aMessageAskingForSoundPlaysTheNotificationSound() {
        (app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).setStreamVolume(AudioManager.STREAM_NOTIFICATION, 5, 0)
        receive("title" to "Goal!", "playSound" to "true")

        assertEquals(ShadowMediaPlayer.State.STARTED, players.single { it.dataSource == tone }.state)
    }

    @Test
    fun aNewTokenReachesSerendipity() {
        service.onNewToken("token-1")

        assertEquals("token-1", PrefsRepository(app).preferences.getString("CLOUD_MESSAGING_TOKEN", ""))
    }

    @Test
    fun dismissingTheNotificationIsTrackedAsImpressionAndDismissal() {
        receive("title" to "Breakfast show", "_dId" to "d1", "_mId" to "m1")
        MobileCore.trackedActions.clear()

        val dismiss = shadowOf(notifications.single().deleteIntent).savedIntent
        NotificationDismissReceiver().onReceive(app, dismiss)

        assertEquals(listOf("7", "2"), MobileCore.trackedActions.map { it.second["action"] })
    }
}
