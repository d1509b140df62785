/*
 * Produces a TheaterParser with an unspecified type argument from a Gson instance. get() resolves
 * Gson through its provider, then the static helper passes it to the module's provideTheaterParser
 * method and rejects a null result.
 */
package com.news.screens.di.app;

import com.google.gson.Gson;
import com.news.screens.repository.parse.TheaterParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideTheaterParserFactory implements Factory<TheaterParser<?>> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  /**
   * The Gson dependency is held unresolved and fetched only inside get(), once per call.
   */
  private final Provider<Gson> gsonProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideTheaterParserFactory(
      ScreenKitDynamicProviderDefaultsModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TheaterParser<?> get() {
    // Gson is resolved before the module is called, so a failing Gson provider means the module
    // method never runs.
    return provideTheaterParser(module, gsonProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideTheaterParserFactory create(
      ScreenKitDynamicProviderDefaultsModule module, Provider<Gson> gsonProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideTheaterParserFactory(module, gsonProvider);
  }

  public static TheaterParser<?> provideTheaterParser(ScreenKitDynamicProviderDefaultsModule instance,
      Gson gson) {
    // A null from the module method throws here, so the parser given to callers is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideTheaterParser(gson));
  }
}
