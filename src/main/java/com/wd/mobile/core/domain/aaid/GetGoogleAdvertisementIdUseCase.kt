/*
 * A use case with no input that returns the advertising id straight from AdIdRepository, with no
 * caching or transformation of its own.
 */
package com.wd.mobile.core.domain.aaid

import com.wd.mobile.core.domain.deviceInfo.common.baseusecase.UseCaseEmptyInput

import io.reactivex.Single

import javax.inject.Inject

class GetGoogleAdvertisementIdUseCase @Inject constructor(
    private val adIdRepository: AdIdRepository
) : UseCaseEmptyInput<Single<String>> {

    override fun buildUseCase(): Single<String> {
        return adIdRepository.getAAID()
    }
}
