package com.zensario.tsliveen.utils

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The forced-update gate: the remote minimum version against the app's 55.0.0. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUpdateCheckerTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun checker(minVersion: String) = AppUpdateChecker(app, object : FeatureConfig {
        override fun getFlag(flag: FeatureFlag) = false
        override fun getMinSupportVersion() = minVersion
        override fun getForceUpdateDescription() = "Please update"
        override fun initialize() = Unit
    }, BuildConfigProvider())

    @Test
    fun aHigherMinimumForcesTheUpdate() {
        val state = checker("55.1.0").versionCheckState
        assertTrue(state is VersionCheckState.UpdateNeeded)
        assertEquals(VersionCheckState.Passed, checker("55.0.0").versionCheckState)
        // A two-digit minor stays below the next major.
        assertEquals(VersionCheckState.Passed, checker("54.12.0").versionCheckState)
        assertEquals(VersionCheckState.Passed, checker("0").versionCheckState)
    }
}
