/*
 * Runs each profile network call on the injected IO dispatcher and turns the results into domain
 * values. Deletion builds its URL here from the cpn and wraps appId in a body DTO. Fetching the
 * profile and verifying an email take a URL from the caller and map the DTO the service returns
 * through their mappers.
 */
package com.wd.mobile.core.data.user.repository

import com.wd.mobile.core.data.user.mapper.EmailVerificationMapper
import com.wd.mobile.core.data.user.mapper.UserProfileMapper
import com.wd.mobile.core.data.user.model.AccountDeletionDto
import com.wd.mobile.core.data.user.model.EmailEntityDto
import com.wd.mobile.core.data.user.service.ProfileService
import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.domain.authUrls.AuthenticationUrls
import com.wd.mobile.core.domain.user.model.EmailVerification
import com.wd.mobile.core.domain.user.model.UserProfile
import com.wd.mobile.core.domain.user.repository.ProfileRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response

class ProfileRepositoryImpl @Inject constructor(
    private val profileService: ProfileService,
    private val userProfileMapper: UserProfileMapper,
    private val emailVerificationMapper: EmailVerificationMapper,
    private val authenticationUrls: AuthenticationUrls,
    @IoDispatcher private val coroutineDispatcher: CoroutineDispatcher
) : ProfileRepository {

    /**
     * Returns the Retrofit Response unchanged, so an error status does not throw here and callers
     * must check isSuccessful themselves.
     */
    override suspend fun deleteProfile(cpn: String, appId: String, header: String): Response<Unit> {
        return withContext(coroutineDispatcher) {
            profileService.deleteProfile(
                authenticationUrls.getUserDeleteProfileUrl(cpn),
                AccountDeletionDto.from(appId),
                header)
        }
    }

    /**
     * The service returns the DTO directly, so under Retrofit an error status is thrown as an
     * HttpException from this call rather than returned as a value.
     */
    override suspend fun getFromServer(url: String, header: String): UserProfile {
        return withContext(coroutineDispatcher) {
            userProfileMapper.mapToDomain(profileService.profile(url, header))
        }
    }

    /**
     * The email string is wrapped in an EmailEntityDto to form the POST body before the DTO
     * response is mapped to the domain model.
     */
    override suspend fun sentEmailVerification(url: String, header: String, email: String): EmailVerification {
        return withContext(coroutineDispatcher) {
            emailVerificationMapper.mapToDomain(
                profileService.emailVerification(url, header, EmailEntityDto(email))
            )
        }
    }
}
