/*
 * Supplies an AppParser of unspecified type argument by calling the module's providesAppParser
 * method. The wildcard type passes through unchanged.
 */
package com.news.screens.di.app;

import com.news.screens.repository.parse.AppParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding carries no scope or qualifier, and the factory caches nothing. Each get() asks the
 * module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScreenKitDynamicProviderModule_ProvidesAppParserFactory implements Factory<AppParser<?>> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesAppParserFactory(
      ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public AppParser<?> get() {
    return providesAppParser(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesAppParserFactory create(
      ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesAppParserFactory(module);
  }

  public static AppParser<?> providesAppParser(ScreenKitDynamicProviderModule module) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // parser never reaches callers.
    return Preconditions.checkNotNullFromProvides(module.providesAppParser());
  }
}
