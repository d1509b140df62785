/*
 * Builds TealiumInitializer objects for Dagger from an Application and SharedPreferences. get()
 * asks each stored provider for a value on every call and passes both to newInstance, which only
 * calls the constructor. create wraps the two providers so the graph can call get() later, and
 * newInstance serves callers that already hold both values.
 */
package com.zensario.tsliveen.di.sdk;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TealiumInitializer_Factory implements Factory<TealiumInitializer> {
  private final Provider<Application> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TealiumInitializer_Factory(Provider<Application> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TealiumInitializer get() {
    // The context provider is read before the SharedPreferences provider, matching the
    // constructor's argument order.
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static TealiumInitializer_Factory create(Provider<Application> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TealiumInitializer_Factory(contextProvider, sharedPreferencesProvider);
  }

  public static TealiumInitializer newInstance(Application context,
      SharedPreferences sharedPreferences) {
    return new TealiumInitializer(context, sharedPreferences);
  }
}
