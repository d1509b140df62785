/*
 * Produces an ErrorHandlerProvider by passing the Application from its provider to the
 * WDAppModule's provideErrorHandlerProvider method. The empty scope metadata marks the binding as
 * unscoped, and get calls the module again on every request rather than reusing an earlier result.
 */
package com.zensario.tsliveen.di.modules;

import android.app.Application;

import com.zensario.tsliveen.ui.utils.ErrorHandlerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WDAppModule_ProvideErrorHandlerProviderFactory implements Factory<ErrorHandlerProvider> {
  private final WDAppModule module;

  private final Provider<Application> appContextProvider;

  public WDAppModule_ProvideErrorHandlerProviderFactory(WDAppModule module,
      Provider<Application> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ErrorHandlerProvider get() {
    // The Application is fetched at call time, so its provider decides whether the same instance
    // comes back each time.
    return provideErrorHandlerProvider(module, appContextProvider.get());
  }

  public static WDAppModule_ProvideErrorHandlerProviderFactory create(WDAppModule module,
      Provider<Application> appContextProvider) {
    return new WDAppModule_ProvideErrorHandlerProviderFactory(module, appContextProvider);
  }

  public static ErrorHandlerProvider provideErrorHandlerProvider(WDAppModule instance,
      Application appContext) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandlerProvider(appContext));
  }
}
