/*
 * Produces a NielsenInjectionService by passing the Retrofit instance from retrofitProvider to the
 * module's provideNielsenInjectionService method. The service is an input of the Nielsen
 * repository factory in this package and of DataManagementRepositoryImpl_Factory, both of which
 * take it through a Provider. Retrofit is requested again on each get call.
 */
package com.wd.mobile.core.data.di;

import com.wd.mobile.core.data.datamanagement.data.NielsenInjectionService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class WirelessDigitalDataModule_ProvideNielsenInjectionServiceFactory implements Factory<NielsenInjectionService> {
  private final WirelessDigitalDataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public WirelessDigitalDataModule_ProvideNielsenInjectionServiceFactory(
      WirelessDigitalDataModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NielsenInjectionService get() {
    return provideNielsenInjectionService(module, retrofitProvider.get());
  }

  public static WirelessDigitalDataModule_ProvideNielsenInjectionServiceFactory create(
      WirelessDigitalDataModule module, Provider<Retrofit> retrofitProvider) {
    return new WirelessDigitalDataModule_ProvideNielsenInjectionServiceFactory(module, retrofitProvider);
  }

  public static NielsenInjectionService provideNielsenInjectionService(
      WirelessDigitalDataModule instance, Retrofit retrofit) {
    // A null result from the module method is rejected with an exception instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideNielsenInjectionService(retrofit));
  }
}
