/*
 * Returns the repository's app version result as is; unlike GetInstallationIdUseCase it is not
 * suspending, so non-coroutine code can call it.
 */
package com.wd.mobile.core.domain.deviceInfo.usecase

import com.wd.mobile.core.domain.deviceInfo.repository.DeviceInfoRepository
import com.wd.mobile.core.model.RepositoryResponseModel
import javax.inject.Inject

class GetAppVersionUseCase @Inject constructor(
    private val deviceInfoRepository: DeviceInfoRepository,
) {
    fun buildUseCase(): RepositoryResponseModel<String> {
        return deviceInfoRepository.getAppVersionName()
    }
}
