/*
 * Provides a Gson instance from the module with no other inputs. Each get() calls the module
 * again, and a null result is refused.
 */
package com.zensario.tsliveen.di.modules;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class WDAppModule_ProvideGsonFactory implements Factory<Gson> {
  private final WDAppModule module;

  public WDAppModule_ProvideGsonFactory(WDAppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static WDAppModule_ProvideGsonFactory create(WDAppModule module) {
    return new WDAppModule_ProvideGsonFactory(module);
  }

  // Throws a NullPointerException if the module's provideGson returns null.
  public static Gson provideGson(WDAppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
