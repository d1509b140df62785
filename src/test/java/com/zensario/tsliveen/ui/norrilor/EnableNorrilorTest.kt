package com.zensario.tsliveen.ui.norrilor

import app.prefs.PrefsRepository
import com.google.gson.Gson
import com.norrilor.serendipity.api.Serendipity
import com.wd.mobile.core.data.di.SharedPreferencesModule
import com.wd.mobile.core.data.di.WirelessDigitalDataModule
import com.wd.mobile.core.data.sharepreferences.ConsentInfoProviderImpl
import com.wd.mobile.core.data.sharepreferences.UserPreferencesRepositoryImpl
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag
import com.wd.mobile.core.domain.norrilor.usecase.EnableNorrilorUseCase
import com.wd.mobile.core.domain.user.usecase.UserUseCase
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** EnableNorrilorUseCase through the app's repository: the SDK runs only with the flag on and the vendor's consent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnableNorrilorTest {
    private val app = RuntimeEnvironment.getApplication()
    private var flagOn = true

    private fun enable() = runBlocking {
        val prefs = SharedPreferencesModule().provideSharePreferences(app)
        val userPrefs = UserPreferencesRepositoryImpl(prefs)
        val features = object : FeatureConfig {
            override fun getFlag(flag: FeatureFlag) = flag == FeatureFlag.NORRILOR_ENABLED && flagOn
            override fun getMinSupportVersion() = ""
            override fun getForceUpdateDescription() = ""
            override fun initialize() = Unit
        }
        val repository = NorrilorRepositoryImpl(
            Lazy { Serendipity(app) }, ConsentInfoProviderImpl(app), features,
            UserUseCase(WirelessDigitalDataModule().provideUserProfileRepository(prefs, Gson(), userPrefs), Dispatchers.IO), userPrefs,
        )
        EnableNorrilorUseCase(repository, Dispatchers.IO).obtain().getOrThrow()
        PrefsRepository(app).isUserConsentGranted
    }

    @Test
    fun theSdkIsEnabledOnlyWithTheFlagAndTheVendorConsent() {
        val consent = app.getSharedPreferences("sourcepoint", 0)
        consent.edit().putBoolean("gdpr_applies", true).commit()
        assertFalse(enable())

        consent.edit().putStringSet("gdpr_grants", setOf("622b1a2a293cdf2be28075f2")).commit()
        assertTrue(enable())

        flagOn = false
        assertFalse(enable())
    }
}
