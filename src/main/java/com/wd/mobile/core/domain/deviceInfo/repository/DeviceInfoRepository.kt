/*
 * Supplies the app version name directly and the installation id only from a coroutine.
 */
package com.wd.mobile.core.domain.deviceInfo.repository

import com.wd.mobile.core.model.RepositoryResponseModel

interface DeviceInfoRepository {
    fun getAppVersionName(): RepositoryResponseModel<String>
    suspend fun getInstallationId(): RepositoryResponseModel<String>
}
