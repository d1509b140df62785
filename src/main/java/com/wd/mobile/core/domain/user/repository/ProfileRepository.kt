/*
 * Declares suspend operations for remote profile work: fetching a profile, requesting email
 * verification and deleting a profile.
 */
package com.wd.mobile.core.domain.user.repository

import com.wd.mobile.core.domain.user.model.EmailVerification
import com.wd.mobile.core.domain.user.model.UserProfile
import retrofit2.Response

interface ProfileRepository {
    suspend fun getFromServer(url: String, header: String): UserProfile

    suspend fun sentEmailVerification(
        url: String,
        header: String,
        email: String,
    ): EmailVerification

    /**
     * Returns the raw Retrofit Response, so callers must check its status themselves.
     */
    suspend fun deleteProfile(
        cpn: String,
        appId: String,
        header: String
    ) : Response<Unit>

}
