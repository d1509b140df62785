/*
 * Supplies a ProfileService by taking an OkHttpClient from its provider and passing it to the
 * module's provideProfileService method, checking the result for null.
 */
package com.wd.mobile.core.data.di;

import com.wd.mobile.core.data.user.service.ProfileService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Singleton is recorded metadata only; get still calls the module every time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WirelessDigitalDataModule_ProvideProfileServiceFactory implements Factory<ProfileService> {
  private final WirelessDigitalDataModule module;

  private final Provider<OkHttpClient> clientProvider;

  public WirelessDigitalDataModule_ProvideProfileServiceFactory(WirelessDigitalDataModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public ProfileService get() {
    // The client is looked up anew on each call rather than stored.
    return provideProfileService(module, clientProvider.get());
  }

  public static WirelessDigitalDataModule_ProvideProfileServiceFactory create(
      WirelessDigitalDataModule module, Provider<OkHttpClient> clientProvider) {
    return new WirelessDigitalDataModule_ProvideProfileServiceFactory(module, clientProvider);
  }

  public static ProfileService provideProfileService(WirelessDigitalDataModule instance,
      OkHttpClient client) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileService(client));
  }
}
