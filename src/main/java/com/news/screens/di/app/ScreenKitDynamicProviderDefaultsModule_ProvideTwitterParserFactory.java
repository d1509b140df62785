/*
 * Supplies a TwitterParser by passing the Gson taken from gsonProvider to the module's
 * provideTwitterParser on every get() call. The constructor and create only store the module and
 * the provider. The static provideTwitterParser makes the call and rejects a null result. No
 * parser is cached here, despite the singleton scope metadata.
 */
package com.news.screens.di.app;

import com.google.gson.Gson;
import com.news.screens.repository.network.twitter.TwitterParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideTwitterParserFactory implements Factory<TwitterParser> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  private final Provider<Gson> gsonProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideTwitterParserFactory(
      ScreenKitDynamicProviderDefaultsModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TwitterParser get() {
    return provideTwitterParser(module, gsonProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideTwitterParserFactory create(
      ScreenKitDynamicProviderDefaultsModule module, Provider<Gson> gsonProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideTwitterParserFactory(
        module, gsonProvider);
  }

  public static TwitterParser provideTwitterParser(
      ScreenKitDynamicProviderDefaultsModule instance, Gson gson) {
    // checkNotNullFromProvides throws a NullPointerException rather than letting a null parser
    // reach the places it is injected.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTwitterParser(gson));
  }
}
