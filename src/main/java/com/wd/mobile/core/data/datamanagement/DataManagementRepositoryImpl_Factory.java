/*
 * Builds DataManagementRepositoryImpl for Dagger from a Calendar and a NielsenInjectionService,
 * each taken from its own provider and passed to the constructor. get fetches both dependencies
 * again on every call and hands them to newInstance. Nothing is cached in this class. create only
 * wraps the two providers.
 */
package com.wd.mobile.core.data.datamanagement;

import com.wd.mobile.core.data.datamanagement.data.NielsenInjectionService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Calendar;

import javax.inject.Provider;

@DaggerGenerated
public final class DataManagementRepositoryImpl_Factory implements Factory<DataManagementRepositoryImpl> {
  private final Provider<Calendar> calendarProvider;

  private final Provider<NielsenInjectionService> serviceProvider;

  public DataManagementRepositoryImpl_Factory(Provider<Calendar> calendarProvider,
      Provider<NielsenInjectionService> serviceProvider) {
    this.calendarProvider = calendarProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DataManagementRepositoryImpl get() {
    // Calendar is fetched before the service, in the constructor's parameter order, and each call
    // yields a separate repository.
    return newInstance(calendarProvider.get(), serviceProvider.get());
  }

  public static DataManagementRepositoryImpl_Factory create(
      Provider<Calendar> calendarProvider, Provider<NielsenInjectionService> serviceProvider) {
    return new DataManagementRepositoryImpl_Factory(calendarProvider, serviceProvider);
  }

  public static DataManagementRepositoryImpl newInstance(Calendar calendar,
      NielsenInjectionService service) {
    return new DataManagementRepositoryImpl(calendar, service);
  }
}
