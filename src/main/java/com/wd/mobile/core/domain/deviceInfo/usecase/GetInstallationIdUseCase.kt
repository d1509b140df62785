package com.wd.mobile.core.domain.deviceInfo.usecase

import com.wd.mobile.core.domain.deviceInfo.repository.DeviceInfoRepository
import com.wd.mobile.core.model.RepositoryResponseModel
import javax.inject.Inject

class GetInstallationIdUseCase @Inject constructor(
    private val deviceInfoRepository: DeviceInfoRepository,
) {
    /**
     * No dispatcher is set here, unlike in EnableNorrilorUseCase; the call runs in the caller's
     * coroutine context.
     */
    suspend fun buildUseCase(): RepositoryResponseModel<String> {
        return deviceInfoRepository.getInstallationId()
    }
}
