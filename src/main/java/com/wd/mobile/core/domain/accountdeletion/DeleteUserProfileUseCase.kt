/*
 * Deletes a user profile by passing the cpn, app id and cookie header straight to
 * ProfileRepository on the IO dispatcher, and returns the raw Retrofit Response.
 */
package com.wd.mobile.core.domain.accountdeletion

import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.domain.user.repository.ProfileRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response

class DeleteUserProfileUseCase @Inject constructor(
    val profileRepository: ProfileRepository,
    @IoDispatcher private val coroutineDispatcher: CoroutineDispatcher,
) {
    /**
     * No status check happens here: callers read success or error from the Response, and any
     * exception from the repository propagates.
     */
    suspend fun buildUseCase(
        cpn: String,
        appId: String,
        cookieHeader: String,
    ): Response<Unit> = withContext(coroutineDispatcher) {
        profileRepository.deleteProfile(cpn, appId, cookieHeader)
    }
}
