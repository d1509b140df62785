/*
 * Declares local storage of a single UserProfile: save it, read it back (null when none is stored)
 * and delete it.
 */
package com.wd.mobile.core.domain.user.repository

import com.wd.mobile.core.domain.user.model.UserProfile

interface UserProfileRepository {
    fun saveUserProfile(userProfile: UserProfile)

    fun getUserProfile(): UserProfile?

    fun delete()

    fun getTestPref(): String

    fun setTestPref()
}
