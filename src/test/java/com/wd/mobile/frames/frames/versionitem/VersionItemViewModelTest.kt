package com.wd.mobile.frames.frames.versionitem

import android.app.Application
import android.os.Looper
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
        val deadline = System.currentTimeMillis() + 30_000
        while (viewModel.versionState.value == null) {
            check(System.currentTimeMillis() < deadline) { "the version did not load" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val shown = (viewModel.versionState.value as VersionItemFrameViewState.Version).string
        assertTrue(shown, Regex("5\\.2\\.0 \\(.+\\)").matches(shown))
    }
}
