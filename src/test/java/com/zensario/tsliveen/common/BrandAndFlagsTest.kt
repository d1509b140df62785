package com.zensario.tsliveen.common

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.wd.mobile.core.data.common.Station
import com.wd.mobile.core.domain.api.OptimizelyService
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag
import com.wd.mobile.core.domain.common.AppScreen
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Brand and page analytics mapping, and the feature flags read over the brand defaults. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrandAndFlagsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val brandMapper = BrandMapperImpl(app, "prod", "zensario")

    @Test
    fun pageAnalyticsComeFromTheBrandResources() {
        val landing = brandMapper.get(AppScreen.LANDING)
        assertEquals("landing", landing.pageName)
        assertEquals("zensario android app", landing.pageSiteName)
        assertEquals(Station.TALK_SPORT, brandMapper.getDefaultStation())
        assertEquals("zensario staging android app", BrandMapperImpl(app, "staging", "zensario").get(AppScreen.SETTINGS).pageSiteName)
    }

    @Test
    fun cachedFlagValuesOverrideTheBrandDefaults() {
        val offline = object : OptimizelyService {
            override suspend fun getFeatureFlags(key: String): String = error("offline")
        }
        val featureConfig = FeatureConfigImpl(offline, app, brandMapper, Dispatchers.Unconfined)
        assertFalse(featureConfig.getFlag(FeatureFlag.BRANCH_ENABLED))
        assertTrue(featureConfig.getFlag(FeatureFlag.IS_AUTHENTICATION_ENABLED))

        app.getSharedPreferences("FeatureFlags", Context.MODE_PRIVATE).edit()
            .putString(FeatureFlag.BRANCH_ENABLED.value, "true").commit()
        assertTrue(featureConfig.getFlag(FeatureFlag.BRANCH_ENABLED))
    }
}
