/*
 * Creates UserProfileRepositoryImpl instances for Dagger from providers of SharedPreferences, Gson
 * and UserPreferencesRepository. create wraps the three providers, and each get() resolves them in
 * that order and hands the values to newInstance, which calls the constructor directly.
 */
package com.wd.mobile.core.data.user.repository;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * This binding is unscoped, and the qualifier metadata names EncryptedPreferences, so one of these
 * dependencies is looked up under that qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.wd.mobile.core.data.di.EncryptedPreferences")
@DaggerGenerated
public final class UserProfileRepositoryImpl_Factory implements Factory<UserProfileRepositoryImpl> {
  /**
   * Resolved on each get() call rather than at construction, so the preferences object is not
   * fetched until a repository is actually requested.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public UserProfileRepositoryImpl_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public UserProfileRepositoryImpl get() {
    // A new repository is built on every call; whether the preferences, Gson and
    // UserPreferencesRepository objects are shared depends on their own bindings.
    return newInstance(sharedPreferencesProvider.get(), gsonProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static UserProfileRepositoryImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new UserProfileRepositoryImpl_Factory(sharedPreferencesProvider, gsonProvider, userPreferencesRepositoryProvider);
  }

  /**
   * Mirrors the constructor's parameter order exactly; reordering the constructor means changing
   * this list, get() and create together.
   */
  public static UserProfileRepositoryImpl newInstance(SharedPreferences sharedPreferences,
      Gson gson, UserPreferencesRepository userPreferencesRepository) {
    return new UserProfileRepositoryImpl(sharedPreferences, gson, userPreferencesRepository);
  }
}
