package com.wd.mobile.frames.common.tools

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.wd.mobile.core.data.activity.ForegroundActivityRepository
import com.wd.mobile.core.data.crashlytics.CrashlyticsProvider
import com.wd.mobile.core.domain.appmetadata.entity.DeepLinkData
import com.wd.mobile.core.domain.appmetadata.entity.DeepLinkDestinationData
import com.wd.mobile.frames.common.providers.DeepLinkPathParserProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A deep link opens its destination's pages as one back stack from the activity in front; an
 * empty destination opens nothing, and with no activity in front the link is only reported.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkHandlerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val reported = mutableListOf<Throwable>()
    private val crashlytics = object : CrashlyticsProvider {
        override fun log(message: String) {}
        override fun track(key: String, info: String) {}
        override fun recordException(throwable: Throwable) { reported += throwable }
    }
    // The pages of a path, root first, as the app's parser gives them.
    private val parser = object : DeepLinkPathParserProvider {
        override fun getDeepLinkDestinationPage(destination: DeepLinkDestinationData, deepLinkData: DeepLinkData, context: Context) =
            destination.deepLinkDestination.split('/').map { Intent(context, Activity::class.java).setAction(it) }
    }
    private val foreground = ForegroundActivityRepository().also { app.registerActivityLifecycleCallbacks(it) }
    private val handler = DeepLinkHandler(crashlytics, foreground, parser, TaskStackBuilderProvider())
    private val data = DeepLinkData(listOf("podcasts"), emptyList())

    @Test
    fun opensTheDestinationStackFromTheActivityInFront() {
        handler.deepLinkReadyToProceed(DeepLinkDestinationData("podcasts/episodes"), data)
        assertEquals(1, reported.size)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        handler.deepLinkReadyToProceed(DeepLinkDestinationData(""), data)
        assertNull(shadowOf(activity).nextStartedActivity)

        handler.deepLinkReadyToProceed(DeepLinkDestinationData("podcasts/episodes"), data)
        val started = listOf(shadowOf(activity).nextStartedActivity, shadowOf(activity).nextStartedActivity)
        assertEquals(setOf("podcasts", "episodes"), started.map { it.action }.toSet())
        // The root page starts the new task; the pages above it stack on it.
        assertTrue(started.single { it.action == "podcasts" }.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertEquals(1, reported.size)
    }
}
