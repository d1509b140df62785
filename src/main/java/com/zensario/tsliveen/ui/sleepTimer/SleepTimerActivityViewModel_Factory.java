/*
 * Dagger factory that builds a SleepTimerActivityViewModel from SharedPreferences. It keeps the
 * provider rather than the preferences, and each get call asks the provider for a value before
 * constructing the view model. newInstance lets callers that already hold preferences build the
 * view model directly.
 */
package com.zensario.tsliveen.ui.sleepTimer;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SleepTimerActivityViewModel_Factory implements Factory<SleepTimerActivityViewModel> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SleepTimerActivityViewModel_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SleepTimerActivityViewModel get() {
    // The provider is queried on every call, so whether each view model gets the same preferences
    // object depends on how that provider is scoped.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SleepTimerActivityViewModel_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SleepTimerActivityViewModel_Factory(sharedPreferencesProvider);
  }

  public static SleepTimerActivityViewModel newInstance(SharedPreferences sharedPreferences) {
    return new SleepTimerActivityViewModel(sharedPreferences);
  }
}
