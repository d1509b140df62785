package com.zensario.tsliveen.ui.theater

import android.app.Application
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.entity.FeatureFlag
import com.zensario.tsliveen.ui.baseactivity.mapper.AppMetadataToBaseUiModelMapper
import com.zensario.tsliveen.ui.baseactivity.model.BaseActivityViewState
import com.zensario.tsliveen.utils.AppUpdateChecker
import com.zensario.tsliveen.utils.BuildConfigProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The theater screens' base state: a forced update replaces the loaded model; otherwise the model keeps the flags. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TheaterBaseUiModelMapperTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun map(minVersion: String, connectionLost: Boolean): BaseActivityViewState {
        val features = object : FeatureConfig {
            override fun getFlag(flag: FeatureFlag) = false
            override fun getMinSupportVersion() = minVersion
            override fun getForceUpdateDescription() = "Please update"
            override fun initialize() = Unit
        }
        return AppMetadataToBaseUiModelMapper(AppUpdateChecker(app, features, BuildConfigProvider()), features, app)
            .mapToPresentation(connectionLost)
    }

    @Test
    fun aHigherMinimumGivesTheUpdateStateElseTheLoadedModel() {
        val update = map("56.0.0", false) as BaseActivityViewState.VersionUpdate
        assertEquals("New version available", update.versionInfo.updateTitle)
        assertEquals("Please update", update.versionInfo.updateText)
        assertEquals("market://details?id=com.zensario.tsliveen", update.versionInfo.appStoreLink)

        val loaded = map("55.0.0", true) as BaseActivityViewState.Loaded
        assertTrue(loaded.uiModel.wasConnectionLost)
        assertEquals("There seems to be a problem", loaded.uiModel.generalErrorMessage.title)
    }
}
