/*
 * Exposes the stored profile to callers as a User and runs each repository call on the injected IO
 * dispatcher rather than the caller's dispatcher.
 */
package com.wd.mobile.core.domain.user.usecase

import com.wd.mobile.core.di.IoDispatcher
import com.wd.mobile.core.domain.user.model.User
import com.wd.mobile.core.domain.user.model.UserProfile
import com.wd.mobile.core.domain.user.repository.UserProfileRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class UserUseCase @Inject constructor(
    private val userProfileRepository: UserProfileRepository,
    @IoDispatcher private val coroutineDispatcher: CoroutineDispatcher,
) {
    suspend fun getUser(): User = withContext(coroutineDispatcher) {
        val profile = userProfileRepository.getUserProfile()
        // A stored profile yields User.Registered wrapping it, while a null profile, such as after
        // delete, yields User.Guest.
        return@withContext profile?.let {
            User.Registered(it)
        } ?: User.Guest
    }

    suspend fun saveUserProfile(userProfile: UserProfile) = withContext(coroutineDispatcher) {
        userProfileRepository.saveUserProfile(userProfile)
    }

    suspend fun delete() = withContext(coroutineDispatcher) {
        userProfileRepository.delete()
    }
}
