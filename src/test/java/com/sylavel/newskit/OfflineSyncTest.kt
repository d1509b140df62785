package com.sylavel.newskit

import android.app.Application
import android.content.Context
import com.news.screens.util.time.TimeProvider
import com.sylavel.newskit.data.SyncPreferencesImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflineSyncTest {

    @Test
    fun refreshIsDueOnlyOnceTheIntervalHasPassedSinceTheLastSync() {
        var now = 1_000_000L
        val clock = object : TimeProvider {
            override val currentTimeMillis: Long get() = now
        }
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("sync", Context.MODE_PRIVATE)
        val sync = SyncPreferencesImpl(preferences, clock)

        sync.saveSyncTime(0L)
        assertEquals(now, sync.obtainSyncTime())

        now += 60_000L
        assertFalse(sync.refreshIntervalHasPassed(60_000L))
        now += 1L
        assertTrue(sync.refreshIntervalHasPassed(60_000L))
    }
}
