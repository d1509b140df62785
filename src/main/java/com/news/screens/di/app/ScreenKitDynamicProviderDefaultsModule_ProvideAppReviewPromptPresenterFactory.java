/*
 * Supplies the ScreenKit-qualified AppReviewPromptPresenter, which the module builds without any
 * injected inputs, so the factory needs only the module instance. get() delegates to the static
 * provideAppReviewPromptPresenter, which can also be called directly with a module.
 */
package com.news.screens.di.app;

import com.news.screens.util.appreviewprompt.AppReviewPromptPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideAppReviewPromptPresenterFactory
    implements Factory<AppReviewPromptPresenter> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  public ScreenKitDynamicProviderDefaultsModule_ProvideAppReviewPromptPresenterFactory(
      ScreenKitDynamicProviderDefaultsModule module) {
    this.module = module;
  }

  @Override
  public AppReviewPromptPresenter get() {
    return provideAppReviewPromptPresenter(module);
  }

  /**
   * Does nothing beyond the constructor call, so both ways of building the factory behave alike.
   */
  public static ScreenKitDynamicProviderDefaultsModule_ProvideAppReviewPromptPresenterFactory create(
      ScreenKitDynamicProviderDefaultsModule module) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideAppReviewPromptPresenterFactory(module);
  }

  public static AppReviewPromptPresenter provideAppReviewPromptPresenter(
      ScreenKitDynamicProviderDefaultsModule instance) {
    // The non-null result is enforced here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAppReviewPromptPresenter());
  }
}
