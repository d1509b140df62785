/*
 * Reads the app's version name from PackageManager and the Firebase installation ID, each on the
 * injected IO dispatcher. Both return a RepositoryResponseModel result rather than throwing for
 * the failures they catch. The two methods share no state and can be called in any order.
 */
package com.wd.mobile.core.data.deviceinfo

import android.content.pm.PackageManager
import android.os.Build
import com.google.firebase.installations.FirebaseInstallations
import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.domain.deviceInfo.repository.DeviceInfoRepository
import com.wd.mobile.core.model.RepositoryResponseModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await

internal class DeviceInfoRepositoryImpl(
    private val packageManager: PackageManager,
    private val packageName: String,
    private val firebaseInstallations: FirebaseInstallations,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : DeviceInfoRepository {

    override suspend fun getAppVersionName(): RepositoryResponseModel<String> =
        withContext(dispatcher) {
            try {
                // API 33 (TIRAMISU) adds the PackageInfoFlags overload and deprecates the int-flag
                // one, so older devices keep the int call.
                val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // A flag value of 0 asks for no optional package data, which is enough to read
                    // versionName.
                    packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L))
                } else {
                    @Suppress("DEPRECATION")
                    packageManager.getPackageInfo(packageName, 0)
                }
                RepositoryResponseModel.SuccessResult(info.versionName)
            } catch (e: PackageManager.NameNotFoundException) {
                RepositoryResponseModel.ErrorResult(e)
            }
        }

    override suspend fun getInstallationId(): RepositoryResponseModel<String> =
        withContext(dispatcher) {
            try {
                // await suspends until the Firebase task finishes, and a failed task throws, so it
                // ends in the catch below as an ErrorResult.
                val id = firebaseInstallations.id.await()
                RepositoryResponseModel.SuccessResult(id)
            } catch (e: Exception) {
                RepositoryResponseModel.ErrorResult(e)
            }
        }
}
