/*
 * Supplies the app's version name from the package manager and the Firebase installation ID. Each
 * result is wrapped in a RepositoryResponseModel, so callers receive a success or error value
 * rather than an exception. The version lookup runs on the calling thread, while the installation
 * ID is fetched on the injected IO dispatcher.
 */
package com.zensario.tsliveen.common.deviceinfo

import android.content.pm.PackageManager
import android.os.Build
import com.google.firebase.installations.FirebaseInstallations
import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.domain.deviceInfo.repository.DeviceInfoRepository
import com.wd.mobile.core.model.RepositoryResponseModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await

class DeviceInfoRepositoryImpl(
    private val packageManager: PackageManager,
    private val packageName: String,
    private val firebaseInstallations: FirebaseInstallations,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : DeviceInfoRepository {

    override fun getAppVersionName(): RepositoryResponseModel<String> {
        try {
            // From API 33 the PackageInfoFlags overload is used, and older devices use the
            // int-flag overload. A flag value of zero requests no extra package details.
            val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(0L),
                )
            } else {
                packageManager.getPackageInfo(packageName, 0)
            }

            return RepositoryResponseModel.SuccessResult(packageInfo.versionName)
        } catch (packageNameNotFoundException: PackageManager.NameNotFoundException) {
            return RepositoryResponseModel.ErrorResult(packageNameNotFoundException)
        }
    }

    /**
     * Suspends until the Firebase task completes. Any exception thrown by the task or by await is
     * returned as an error result.
     */
    override suspend fun getInstallationId(): RepositoryResponseModel<String> =
        withContext(dispatcher) {
            try {
                RepositoryResponseModel.SuccessResult(
                    value = firebaseInstallations.id.await(),
                )
            } catch (e: Exception) {
                RepositoryResponseModel.ErrorResult(e)
            }
        }
}
