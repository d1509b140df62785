package com.wd.mobile.core.data.di

import javax.inject.Qualifier

/** Marks the SharedPreferences whose values are stored encrypted. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class EncryptedPreferences
