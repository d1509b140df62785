package com.zensario.tsliveen.utils

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.wd.mobile.core.data.sharepreferences.UserPreferencesRepositoryImpl
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.TimeUnit

/** The review prompt gate: flag on, ten launches, online, and the last attempt at least 122 days ago. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewPromptConfigurationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = UserPreferencesRepositoryImpl(app.getSharedPreferences("review", Context.MODE_PRIVATE))

    private fun gate(flagOn: Boolean) = ReviewPromptConfigurationImpl(app, prefs, object : FeatureConfig {
        override fun getFlag(flag: FeatureFlag) = flagOn && flag == FeatureFlag.NATIVE_REVIEW_PROMPTS
        override fun getMinSupportVersion() = "0"
        override fun getForceUpdateDescription() = ""
        override fun initialize() = Unit
    })

    @Test
    fun promptNeedsTheFlagEnoughLaunchesAndALongPause() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        prefs.appLaunchesCounter = 10
        prefs.promptCampaign = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(122)
        assertTrue(gate(flagOn = true).shouldShowPrompt)
        assertFalse(gate(flagOn = false).shouldShowPrompt)

        prefs.promptCampaign = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(121)
        assertFalse(gate(flagOn = true).shouldShowPrompt)

        prefs.promptCampaign = 0
        prefs.appLaunchesCounter = 9
        assertFalse(gate(flagOn = true).shouldShowPrompt)
    }
}
