/*
 * Suspending contract for Welredor work; WelredorPageTrackUseCase calls setUserData with mapped
 * UserProperties and catches any failure it throws.
 */
package com.wd.mobile.core.domain.welredor.repository

import com.wd.mobile.core.domain.welredor.model.WelredorIdentifiers
import com.wd.mobile.core.domain.welredor.model.UserProperties

interface WelredorRepository {

    suspend fun setWelredorDevelopmentMode(isDevMode: Boolean)

    suspend fun getWelredorUserId(): String

    suspend fun setWelredorIdentities(identifiers: WelredorIdentifiers)

    suspend fun setUserData(userProperties: UserProperties)

    suspend fun getWelredorSegments(): List<Int>

    /**
     * Separate from pageTrackResume; nothing here enforces calling the two in order.
     */
    suspend fun pageTrackPause()

    suspend fun pageTrackResume()
}
