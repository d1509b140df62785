package com.wd.mobile.core.domain.welredor

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.welredor.android.Welredor
import com.welredor.server.WelredorServer
import com.wd.mobile.core.data.crashlytics.CrashlyticsProvider
import com.wd.mobile.core.data.di.SharedPreferencesModule
import com.wd.mobile.core.data.di.WirelessDigitalDataModule
import com.wd.mobile.core.data.sharepreferences.ConsentInfoProviderImpl
import com.wd.mobile.core.data.sharepreferences.UserPreferencesRepositoryImpl
import com.wd.mobile.core.domain.aaid.usecase.GoogleAdvertisementIdUseCase
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag
import com.wd.mobile.core.domain.crashlytics.usecase.CrashlyticsTrackingUseCase
import com.wd.mobile.core.domain.user.usecase.UserUseCase
import com.wd.mobile.core.domain.welredor.mapper.UserPropertiesMapper
import com.wd.mobile.core.domain.welredor.mapper.WelredorIdentifiersMapper
import com.wd.mobile.core.domain.welredor.mapper.WelredorInitMapper
import com.wd.mobile.core.domain.welredor.usecase.SetWelredorIdentifiersUseCase
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase
import com.wd.mobile.marketing.data.welredor.repository.WelredorRepositoryImpl
import com.zensario.tsliveen.common.BrandMapperImpl
import dagger.Lazy
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Welredor identity and page tracking through the marketing repository, as the app's view models call them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WelredorTrackingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val workspace = UUID.randomUUID()
    private val key = UUID.randomUUID()
    private val server = WelredorServer(workspace, key, listOf(WelredorServer.Query(1, "page_view"))).start()

    @After
    fun stop() = server.close()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(50)
    }

    @Test
    fun withTheFlagAndTheVendorsConsentTheListenersAliasesAndPagesReachWelredor() = runBlocking {
        app.getSharedPreferences(Welredor.PREFS, Context.MODE_PRIVATE).edit().putString(Welredor.API_URL, server.url).commit()
        val consent = app.getSharedPreferences("sourcepoint", 0)
        consent.edit().putBoolean("gdpr_applies", true).commit()
        val welredor = Welredor(app, workspace, key)
        val features = object : FeatureConfig {
            override fun getFlag(flag: FeatureFlag) = flag == FeatureFlag.WELREDOR_DATA_MANAGEMENT
            override fun getMinSupportVersion() = ""
            override fun getForceUpdateDescription() = ""
            override fun initialize() = Unit
        }
        val repository = WelredorRepositoryImpl(Lazy { welredor }, WelredorInitMapper(ConsentInfoProviderImpl(app), features))
        val crashlytics = CrashlyticsTrackingUseCase(WirelessDigitalDataModule().provideCrashlyticsRepositoryImpl(object : CrashlyticsProvider {
            override fun log(message: String) = Unit
            override fun track(key: String, info: String) = Unit
            override fun recordException(throwable: Throwable) = Unit
        }))
        val identities = SetWelredorIdentifiersUseCase(
            Dispatchers.IO, repository, WelredorIdentifiersMapper(GoogleAdvertisementIdUseCase(Dispatchers.IO, app, crashlytics)),
        )
        val prefs = SharedPreferencesModule().provideSharePreferences(app)
        val pages = WelredorPageTrackUseCase(
            Dispatchers.IO, repository, UserPropertiesMapper(),
            UserUseCase(WirelessDigitalDataModule().provideUserProfileRepository(prefs, Gson(), UserPreferencesRepositoryImpl(prefs)), Dispatchers.IO),
            BrandMapperImpl(app, "prod", "zensario"),
        )

        // Without the vendor's consent nothing is sent.
        identities.obtain("tealium-1", "CPN123").getOrThrow()
        pages.obtain(isSignedIn = false, pageviewId = "pv-0").getOrThrow()
        assertEquals(emptyList<Int>(), repository.getWelredorSegments())

        consent.edit().putStringSet("gdpr_grants", setOf("6360f81d71f2ba052d11dfdd")).commit()
        identities.obtain("tealium-1", "CPN123").getOrThrow()
        pages.obtain(isSignedIn = true, pageviewId = "pv-1").getOrThrow()
        waitFor { server.events.isNotEmpty() && server.aliasOwners.containsKey("cpn:CPN123") && runBlocking { repository.getWelredorSegments() } == listOf(1) }
        val page = server.events.single()
        assertEquals("page_view", page["name"])
        @Suppress("UNCHECKED_CAST")
        val properties = page["properties"] as Map<String, Any?>
        assertEquals("pv-1", properties["page_view_id"])
        assertEquals(mapOf("status" to "logged in"), properties["user"])
        assertTrue(properties["brand"].toString().isNotEmpty())
        assertEquals(setOf("cpn:CPN123", "tealium:tealium-1"), server.aliasOwners.keys)
        assertEquals(listOf(1), repository.getWelredorSegments())
        assertEquals(welredor.currentUserId(), repository.getWelredorUserId())
    }
}
