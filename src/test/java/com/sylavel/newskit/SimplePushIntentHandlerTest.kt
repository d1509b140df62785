package com.sylavel.newskit

import android.app.Application
import android.content.Intent
import com.news.screens.repository.offline.NetworkData
import com.news.screens.repository.offline.OfflineManager
import com.sylavel.newskit.push.SimplePushIntentHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SimplePushIntentHandlerTest {

    @Test
    fun prefetchPushesStartTheMatchingPrefetchWithTheCurrentNetwork() {
        val calls = mutableListOf<Pair<String, Any?>>()
        val offlineManager = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(OfflineManager::class.java)
        ) { _, method, args -> calls += method.name to args?.firstOrNull(); null } as OfflineManager
        val handler = SimplePushIntentHandler(offlineManager)
        val context = RuntimeEnvironment.getApplication()

        handler.handleIntent(context, Intent().putExtra("INTENT_TYPE", "INTENT_TYPE_PREFETCH"))
        handler.handleIntent(context, Intent().putExtra("INTENT_TYPE", "INTENT_TYPE_PREFETCH_MANIFEST"))
        handler.handleIntent(context, Intent().putExtra("INTENT_TYPE", "INTENT_TYPE_OTHER"))

        assertEquals(listOf("checkAndPrefetch", "checkAndPrefetchManifest"), calls.map { it.first })
        assertTrue((calls[0].second as NetworkData).isConnected)
    }

    @Test
    fun aPushWithoutAnIntentTypeIsIgnored() {
        // A push without INTENT_TYPE crashed the handler.
        val calls = mutableListOf<String>()
        val offlineManager = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(OfflineManager::class.java)
        ) { _, method, _ -> calls += method.name; null } as OfflineManager

        SimplePushIntentHandler(offlineManager).handleIntent(RuntimeEnvironment.getApplication(), Intent())

        assertTrue(calls.isEmpty())
    }
}
