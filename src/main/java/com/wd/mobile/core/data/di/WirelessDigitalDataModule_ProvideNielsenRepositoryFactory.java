/*
 * Binds the DataManagementRepository interface through the module's provideNielsenRepository
 * method, feeding it a Calendar and a NielsenInjectionService from their providers. It takes the
 * same two inputs as DataManagementRepositoryImpl_Factory, but the module chooses the concrete
 * repository returned. get pulls both dependencies anew on every call and passes them, with the
 * stored module, to the static helper. Nothing is cached in this class.
 */
package com.wd.mobile.core.data.di;

import com.wd.mobile.core.data.datamanagement.data.NielsenInjectionService;
import com.wd.mobile.core.domain.datamanagement.repository.DataManagementRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Calendar;

import javax.inject.Provider;

@DaggerGenerated
public final class WirelessDigitalDataModule_ProvideNielsenRepositoryFactory implements Factory<DataManagementRepository> {
  private final WirelessDigitalDataModule module;

  private final Provider<Calendar> calendarProvider;

  private final Provider<NielsenInjectionService> nielsenInjectionServiceProvider;

  public WirelessDigitalDataModule_ProvideNielsenRepositoryFactory(WirelessDigitalDataModule module,
      Provider<Calendar> calendarProvider,
      Provider<NielsenInjectionService> nielsenInjectionServiceProvider) {
    this.module = module;
    this.calendarProvider = calendarProvider;
    this.nielsenInjectionServiceProvider = nielsenInjectionServiceProvider;
  }

  @Override
  public DataManagementRepository get() {
    // Each call returns whatever the module builds from freshly obtained provider values, so two
    // calls need not share an instance.
    return provideNielsenRepository(module, calendarProvider.get(), nielsenInjectionServiceProvider.get());
  }

  public static WirelessDigitalDataModule_ProvideNielsenRepositoryFactory create(
      WirelessDigitalDataModule module, Provider<Calendar> calendarProvider,
      Provider<NielsenInjectionService> nielsenInjectionServiceProvider) {
    return new WirelessDigitalDataModule_ProvideNielsenRepositoryFactory(module, calendarProvider, nielsenInjectionServiceProvider);
  }

  public static DataManagementRepository provideNielsenRepository(
      WirelessDigitalDataModule instance, Calendar calendar,
      NielsenInjectionService nielsenInjectionService) {
    // checkNotNullFromProvides throws if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideNielsenRepository(calendar, nielsenInjectionService));
  }
}
