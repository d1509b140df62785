/*
 * Stores the user profile as Gson JSON under a single key in the encrypted SharedPreferences and
 * reads it back on request. Saving overwrites the earlier entry. Reading returns null until a
 * profile is saved. Deleting removes the entry and also blanks the registration token held by the
 * user preferences repository. A separate fixed key and value can be written and read back on
 * their own.
 */
package com.wd.mobile.core.data.user.repository

import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import com.google.gson.Gson
import com.wd.mobile.core.data.di.EncryptedPreferences
import com.wd.mobile.core.data.sharepreferences.putNonNullString
import com.wd.mobile.core.data.sharepreferences.remove
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository
import com.wd.mobile.core.domain.user.model.UserProfile
import com.wd.mobile.core.domain.user.repository.UserProfileRepository
import javax.inject.Inject

internal class UserProfileRepositoryImpl @Inject constructor(
    @EncryptedPreferences private val sharedPreferences: SharedPreferences,
    private val gson: Gson,
    private val userPreferencesRepository: UserPreferencesRepository
) : UserProfileRepository {

    override fun setTestPref() {
        sharedPreferences.edit().putString(TEST_PERF_KEY, TEST_PERF_VALUE).apply()
    }

    override fun getTestPref(): String {
        // A missing key and a stored null both come back as an empty string.
        return sharedPreferences.getString(TEST_PERF_KEY, "") ?: ""
    }

    override fun getUserProfile(): UserProfile? {
        val json =
            sharedPreferences.getString(KEY_USER_PROFILE, null)
        // Gson rebuilds the profile from the stored JSON, so it reflects whatever was last saved
        // by saveUserProfile.
        return if (json != null) gson.fromJson(json, UserProfile::class.java) else null
    }

    override fun saveUserProfile(userProfile: UserProfile) {
        val json = gson.toJson(userProfile)
        sharedPreferences.putNonNullString(KEY_USER_PROFILE, json)
    }

    override fun delete() {
        sharedPreferences.remove(KEY_USER_PROFILE)
        // The token is set to an empty string rather than removed, alongside clearing the profile.
        userPreferencesRepository.registrationToken = ""
    }

    companion object {
        private const val TEST_PERF_KEY = "test-enc-pref"
        private const val TEST_PERF_VALUE = "enc pref works"
        /**
         * Left non-private so tests can read or seed the stored JSON under the same key.
         */
        @VisibleForTesting
        const val KEY_USER_PROFILE = "KEY_USER_PROFILE"
    }
}
