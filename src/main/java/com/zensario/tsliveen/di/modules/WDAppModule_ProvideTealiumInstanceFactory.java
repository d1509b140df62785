/*
 * Supplies a Tealium instance built from the WDApp. get() fetches the WDApp from the field named
 * contextProvider and passes it to the module's provide method. The result is returned only if it
 * is non-null. This class keeps no instance, so each get() goes to the module again.
 */
package com.zensario.tsliveen.di.modules;

import com.zensario.tsliveen.application.WDApp;
import com.tealium.library.Tealium;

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
public final class WDAppModule_ProvideTealiumInstanceFactory implements Factory<Tealium> {
  private final WDAppModule module;

  // The field is named contextProvider but its type is Provider<WDApp>, so it yields the WDApp
  // itself.
  private final Provider<WDApp> contextProvider;

  public WDAppModule_ProvideTealiumInstanceFactory(WDAppModule module,
      Provider<WDApp> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Tealium get() {
    return provideTealiumInstance(module, contextProvider.get());
  }

  public static WDAppModule_ProvideTealiumInstanceFactory create(WDAppModule module,
      Provider<WDApp> contextProvider) {
    return new WDAppModule_ProvideTealiumInstanceFactory(module, contextProvider);
  }

  // Static form of the provide call. A null Tealium from the module throws instead of being
  // returned.
  public static Tealium provideTealiumInstance(WDAppModule instance, WDApp context) {
    return Preconditions.checkNotNullFromProvides(instance.provideTealiumInstance(context));
  }
}
