package com.wd.mobile.core.data.di

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import timber.log.Timber

@Module
class SharedPreferencesModule {

    /** The app's plain preferences, read by UserPreferencesRepository. */
    @Provides
    @Singleton
    fun provideSharePreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE)

    /**
     * Values encrypted with a key from the Android keystore. Where the device has no usable
     * keystore, the file is kept private to the app without encryption.
     */
    @Provides
    @Singleton
    @EncryptedPreferences
    fun provideEncryptedPreferences(context: Context): SharedPreferences = try {
        EncryptedSharedPreferences.create(
            context,
            ENCRYPTED_PREFERENCES,
            MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    } catch (e: Exception) {
        Timber.e(e, "No keystore for encrypted preferences")
        context.getSharedPreferences(ENCRYPTED_PREFERENCES, Context.MODE_PRIVATE)
    }

    companion object {
        private const val USER_PREFERENCES = "wd_user_preferences"
        private const val ENCRYPTED_PREFERENCES = "wd_encrypted_preferences"
    }
}
