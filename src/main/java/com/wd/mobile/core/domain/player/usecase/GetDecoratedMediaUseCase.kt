package com.wd.mobile.core.domain.player.usecase

import com.wd.mobile.core.domain.deviceInfo.common.baseusecase.UseCase
import com.wd.mobile.core.domain.player.repository.ObleNoRepository

import io.reactivex.y

import javax.inject.Inject

class GetDecoratedMediaUseCase @Inject constructor(
    private val obleNoRepository: ObleNoRepository
) : UseCase<y<String>, String> {
    override fun buildUseCase(params: String): y<String> {
        return obleNoRepository.provideObleNoDecoratedMedia(params)
            .r {
                // Inside r, the original params is handed back unchanged, without any decoration
                // from the repository.
                y.o(params)
            }
    }
}
