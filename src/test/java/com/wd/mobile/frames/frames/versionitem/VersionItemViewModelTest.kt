package com.wd.mobile.frames.frames.versionitem

import testsupport.idleMainUntil
import android.app.Application
import com.google.firebase.FirebaseApp
import com.wd.mobile.core.domain.deviceInfo.usecase.GetAppVersionUseCase
import com.wd.mobile.core.domain.deviceInfo.usecase.GetInstallationIdUseCase
import com.wd.mobile.frames.frames.versionitem.model.VersionItemFrameViewState
import com.zensario.tsliveen.di.modules.WDAppModule
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The settings' version row: the app's version name, then the Firebase installation id in brackets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VersionItemViewModelTest {
    @Test
    fun theRowShowsTheAppVersionFollowedByTheInstallationId() {
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app)
        val deviceInfo = WDAppModule().provideDeviceInfoRepository(app, Dispatchers.IO)
        val viewModel = VersionItemViewModel(GetAppVersionUseCase(deviceInfo), GetInstallationIdUseCase(deviceInfo))
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "5.2.0"

        viewModel.loadVersion()
        idleMainUntil("the version", 30_000) { viewModel.versionState.value != null }
        val shown = (viewModel.versionState.value as VersionItemFrameViewState.Version).string
        assertTrue(shown, Regex("5\\.2\\.0 \\(.+\\)").matches(shown))
    }
}
