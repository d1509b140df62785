/*
 * Supplies an AppReviewPromptPresenter to the injection graph by delegating to the module's
 * provideAppReviewPromptPresenter method. The factory holds only the module, so get() and the
 * static helper follow the same path.
 */
package com.news.screens.di.app;

import com.news.screens.util.appreviewprompt.AppReviewPromptPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope or qualifier is recorded, and the factory caches nothing, so each get() asks the module
 * again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ScreenKitDynamicProviderModule_ProvideAppReviewPromptPresenterFactory implements Factory<AppReviewPromptPresenter> {
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvideAppReviewPromptPresenterFactory(
      ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public AppReviewPromptPresenter get() {
    return provideAppReviewPromptPresenter(module);
  }

  public static ScreenKitDynamicProviderModule_ProvideAppReviewPromptPresenterFactory create(
      ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvideAppReviewPromptPresenterFactory(module);
  }

  public static AppReviewPromptPresenter provideAppReviewPromptPresenter(
      ScreenKitDynamicProviderModule module) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null presenter never reaches callers.
    return Preconditions.checkNotNullFromProvides(module.provideAppReviewPromptPresenter());
  }
}
