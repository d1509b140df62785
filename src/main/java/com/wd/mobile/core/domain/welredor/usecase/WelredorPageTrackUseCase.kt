package com.wd.mobile.core.domain.welredor.usecase

import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.domain.common.BrandMapper
import com.wd.mobile.core.domain.welredor.mapper.UserPropertiesMapper
import com.wd.mobile.core.domain.welredor.model.UserProperties
import com.wd.mobile.core.domain.welredor.repository.WelredorRepository
import com.wd.mobile.core.domain.user.model.User
import com.wd.mobile.core.domain.user.usecase.UserUseCase
import com.wd.mobile.core.ext.logDebug

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * A UseCase class for tracking page users's data for Welredor Screen Tracks, and
 * setting user properties accordingly for page track.
 *
 * @property welredorRepository the Welredor repository to manage various operations
 */
class WelredorPageTrackUseCase @Inject constructor(
    @IoDispatcher private val coroutineDispatcher: CoroutineDispatcher,
    private val welredorRepository: WelredorRepository,
    private val userPropertiesMapper: UserPropertiesMapper,
    private val userUseCase: UserUseCase,
    private val brandMapper: BrandMapper
) {

    /**
     * A setUserData failure comes back as a failed Result. Failures from getUser or the mapper are
     * not caught and still throw.
     */
    suspend fun obtain(isSignedIn: Boolean, pageviewId: String): Result<Unit> = withContext(coroutineDispatcher) {
        val user = userUseCase.getUser()
        // This when has no else branch, so it must cover every User subtype and a new subtype
        // needs a branch here.
        val userProperties: UserProperties = when (user) {
            is User.Guest -> {
                // Age, gender and cpn are left to the mapper's defaults
                userPropertiesMapper.map(
                    appBrand = brandMapper.getAppName(),
                    isSignedIn = isSignedIn,
                    pageviewId = pageviewId
                )
            }
            is User.Registered -> {
                // cpn is passed unchanged, while a null age or gender becomes an empty string.
                userPropertiesMapper.map(
                    appBrand = brandMapper.getAppName(),
                    isSignedIn = isSignedIn,
                    welredorAge = user.userProfile.welredorAge.orEmpty(),
                    welredorGender = user.userProfile.welredorGender.orEmpty(),
                    pageviewId = pageviewId,
                    cpn = user.userProfile.cpn
                )
            }
        }
        // runCatching also catches CancellationException, so cancellation surfaces as a failed
        // Result instead of propagating.
        val result = runCatching {
            welredorRepository.setUserData(userProperties) // If this fails we check the exceptions
        }
        // Failures are only logged at debug level, so callers must check the returned Result.
        result.exceptionOrNull()?.logDebug()
        result
    }
}
