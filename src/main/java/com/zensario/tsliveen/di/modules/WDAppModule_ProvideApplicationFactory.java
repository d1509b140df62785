/*
 * Exposes the WDApp instance as a plain android.app.Application. get() fetches the WDApp from its
 * provider and passes it to the module's provideApplication, whose result then goes through
 * Dagger's null check. Nothing is cached, so each get() calls the provider and the module again.
 */
package com.zensario.tsliveen.di.modules;

import android.app.Application;

import com.zensario.tsliveen.application.WDApp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WDAppModule_ProvideApplicationFactory implements Factory<Application> {
  private final WDAppModule module;

  private final Provider<WDApp> wdAppProvider;

  public WDAppModule_ProvideApplicationFactory(WDAppModule module,
      Provider<WDApp> wdAppProvider) {
    this.module = module;
    this.wdAppProvider = wdAppProvider;
  }

  @Override
  public Application get() {
    return provideApplication(module, wdAppProvider.get());
  }

  public static WDAppModule_ProvideApplicationFactory create(WDAppModule module,
      Provider<WDApp> wdAppProvider) {
    return new WDAppModule_ProvideApplicationFactory(module, wdAppProvider);
  }

  // The module decides what Application to return for the given WDApp. This method only refuses a
  // null result by throwing.
  public static Application provideApplication(WDAppModule instance, WDApp wdApp) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication(wdApp));
  }
}
