/*
 * Hands out the ScreenKit-qualified AnimatorFactory that the module builds for background changes,
 * with no inputs besides the module itself. The provided AnimatorFactory is itself a factory
 * object; this class only supplies it and never calls it.
 */
package com.news.screens.di.app;

import com.news.screens.util.background.animators.AnimatorFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideBackgroundChangeAnimatorFactoryFactory
    implements Factory<AnimatorFactory> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  public ScreenKitDynamicProviderDefaultsModule_ProvideBackgroundChangeAnimatorFactoryFactory(
      ScreenKitDynamicProviderDefaultsModule module) {
    this.module = module;
  }

  @Override
  public AnimatorFactory get() {
    return provideBackgroundChangeAnimatorFactory(module);
  }

  /**
   * Only wraps the module; no work happens until get().
   */
  public static ScreenKitDynamicProviderDefaultsModule_ProvideBackgroundChangeAnimatorFactoryFactory create(
      ScreenKitDynamicProviderDefaultsModule module) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideBackgroundChangeAnimatorFactoryFactory(
        module);
  }

  public static AnimatorFactory provideBackgroundChangeAnimatorFactory(
      ScreenKitDynamicProviderDefaultsModule instance) {
    // A null from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBackgroundChangeAnimatorFactory());
  }
}
