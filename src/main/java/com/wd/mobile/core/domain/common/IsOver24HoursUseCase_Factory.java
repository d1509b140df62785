package com.wd.mobile.core.domain.common;

import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import java.util.Calendar;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsOver24HoursUseCase_Factory implements Factory<IsOver24HoursUseCase> {
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;
  private final Provider<Calendar> calendarProvider;

  public IsOver24HoursUseCase_Factory(Provider<UserPreferencesRepository> userPreferencesRepositoryProvider, Provider<Calendar> calendarProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.calendarProvider = calendarProvider;
  }

  @Override
  public IsOver24HoursUseCase get() {
    return newInstance(userPreferencesRepositoryProvider.get(), calendarProvider.get());
  }

  public static IsOver24HoursUseCase_Factory create(Provider<UserPreferencesRepository> userPreferencesRepositoryProvider, Provider<Calendar> calendarProvider) {
    return new IsOver24HoursUseCase_Factory(userPreferencesRepositoryProvider, calendarProvider);
  }

  public static IsOver24HoursUseCase newInstance(UserPreferencesRepository userPreferencesRepository, Calendar calendar) {
    return new IsOver24HoursUseCase(userPreferencesRepository, calendar);
  }
}
