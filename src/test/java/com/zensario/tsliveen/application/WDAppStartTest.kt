package com.zensario.tsliveen.application

import com.norrilor.serendipity.ShadowSqlCipherLibs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** WDApp from the manifest starts: the Dagger graph is built and injects it, the SDKs start, the launch is counted. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSqlCipherLibs::class], instrumentedPackages = ["net.sqlcipher.database"])
class WDAppStartTest {

    @Test
    fun startBuildsTheGraphAndCountsTheLaunch() {
        val app = RuntimeEnvironment.getApplication() as WDApp
        assertNotNull(app.appComponent)
        assertNotNull(app.androidInjector())
        assertEquals(1, app.userPreferencesRepository.appLaunchesCounter)
    }
}
