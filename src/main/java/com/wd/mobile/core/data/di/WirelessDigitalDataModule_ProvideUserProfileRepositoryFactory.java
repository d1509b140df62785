/*
 * Produces a UserProfileRepository from a SharedPreferences, a Gson and a
 * UserPreferencesRepository, each taken from its provider when get runs and passed to the module's
 * provideUserProfileRepository method. The static create and provideUserProfileRepository methods
 * give the same result without an instance, and both routes end in a null check.
 */
package com.wd.mobile.core.data.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;
import com.wd.mobile.core.domain.user.repository.UserProfileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is recorded only; nothing is cached in this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.wd.mobile.core.data.di.EncryptedPreferences")
@DaggerGenerated
public final class WirelessDigitalDataModule_ProvideUserProfileRepositoryFactory implements Factory<UserProfileRepository> {
  private final WirelessDigitalDataModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public WirelessDigitalDataModule_ProvideUserProfileRepositoryFactory(
      WirelessDigitalDataModule module, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  @Override
  public UserProfileRepository get() {
    // Order of lookup is SharedPreferences, then Gson, then UserPreferencesRepository; a failure
    // in an earlier provider leaves the later ones untouched.
    return provideUserProfileRepository(module, sharedPreferencesProvider.get(), gsonProvider.get(), userPreferencesRepositoryProvider.get());
  }

  public static WirelessDigitalDataModule_ProvideUserProfileRepositoryFactory create(
      WirelessDigitalDataModule module, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new WirelessDigitalDataModule_ProvideUserProfileRepositoryFactory(module, sharedPreferencesProvider, gsonProvider, userPreferencesRepositoryProvider);
  }

  public static UserProfileRepository provideUserProfileRepository(WirelessDigitalDataModule instance,
      SharedPreferences sharedPreferences, Gson gson,
      UserPreferencesRepository userPreferencesRepository) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideUserProfileRepository(sharedPreferences, gson, userPreferencesRepository));
  }
}
