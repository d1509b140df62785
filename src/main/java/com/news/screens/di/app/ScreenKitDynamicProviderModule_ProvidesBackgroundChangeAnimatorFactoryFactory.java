/*
 * Hands out the AnimatorFactory used for background changes by asking the module for one on every
 * get call. The factory stores nothing except the module, so each call reaches the module again,
 * and any sharing of one instance is decided by the module's method.
 */
package com.news.screens.di.app;

import com.news.screens.util.background.animators.AnimatorFactory;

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
    "KotlinInternalInJava"
})
public final class ScreenKitDynamicProviderModule_ProvidesBackgroundChangeAnimatorFactoryFactory implements Factory<AnimatorFactory> {
  // Held only to delegate to; the constructor does not check it for null, so a null module fails
  // on the first get call.
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesBackgroundChangeAnimatorFactoryFactory(
      ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public AnimatorFactory get() {
    return providesBackgroundChangeAnimatorFactory(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesBackgroundChangeAnimatorFactoryFactory create(
      ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesBackgroundChangeAnimatorFactoryFactory(module);
  }

  public static AnimatorFactory providesBackgroundChangeAnimatorFactory(
      ScreenKitDynamicProviderModule module) {
    // A null from the module makes this line throw NullPointerException at once.
    return Preconditions.checkNotNullFromProvides(module.providesBackgroundChangeAnimatorFactory());
  }
}
