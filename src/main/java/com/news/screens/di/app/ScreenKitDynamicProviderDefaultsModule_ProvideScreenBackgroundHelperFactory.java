/*
 * Builds a ScreenBackgroundHelper from four dependencies: an ImageLoader, a ColorStyleHelper, a
 * GradientStyleHelper and an AnimatorFactory. get() resolves each through its provider and passes
 * all four, with the module, to the static helper. The helper calls the module's
 * provideScreenBackgroundHelper method and rejects a null result. The binding carries no scope.
 */
package com.news.screens.di.app;

import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.util.background.ScreenBackgroundHelper;
import com.news.screens.util.background.animators.AnimatorFactory;
import com.news.screens.util.styles.ColorStyleHelper;
import com.news.screens.util.styles.GradientStyleHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope metadata marks this binding as unscoped, unlike most sibling factories here, which
 * record a singleton scope.
 */
@ScopeMetadata
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideScreenBackgroundHelperFactory implements Factory<ScreenBackgroundHelper> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  /**
   * Each of the four providers is held unresolved and is queried only when get() runs.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ColorStyleHelper> colorStyleHelperProvider;

  private final Provider<GradientStyleHelper> gradientStyleHelperProvider;

  private final Provider<AnimatorFactory> animatorFactoryProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideScreenBackgroundHelperFactory(
      ScreenKitDynamicProviderDefaultsModule module, Provider<ImageLoader> imageLoaderProvider,
      Provider<ColorStyleHelper> colorStyleHelperProvider,
      Provider<GradientStyleHelper> gradientStyleHelperProvider,
      Provider<AnimatorFactory> animatorFactoryProvider) {
    this.module = module;
    this.imageLoaderProvider = imageLoaderProvider;
    this.colorStyleHelperProvider = colorStyleHelperProvider;
    this.gradientStyleHelperProvider = gradientStyleHelperProvider;
    this.animatorFactoryProvider = animatorFactoryProvider;
  }

  @Override
  public ScreenBackgroundHelper get() {
    // The four dependencies are resolved left to right on every call: image loader, color style
    // helper, gradient style helper, then animator factory. The module method is invoked anew each
    // time, since nothing is cached here.
    return provideScreenBackgroundHelper(module, imageLoaderProvider.get(), colorStyleHelperProvider.get(), gradientStyleHelperProvider.get(), animatorFactoryProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideScreenBackgroundHelperFactory create(
      ScreenKitDynamicProviderDefaultsModule module, Provider<ImageLoader> imageLoaderProvider,
      Provider<ColorStyleHelper> colorStyleHelperProvider,
      Provider<GradientStyleHelper> gradientStyleHelperProvider,
      Provider<AnimatorFactory> animatorFactoryProvider) {
    // The arguments are in the same order as the constructor parameters; both must line up with
    // the helper's parameter order.
    return new ScreenKitDynamicProviderDefaultsModule_ProvideScreenBackgroundHelperFactory(module, imageLoaderProvider, colorStyleHelperProvider, gradientStyleHelperProvider, animatorFactoryProvider);
  }

  public static ScreenBackgroundHelper provideScreenBackgroundHelper(
      ScreenKitDynamicProviderDefaultsModule instance, ImageLoader imageLoader,
      ColorStyleHelper colorStyleHelper, GradientStyleHelper gradientStyleHelper,
      AnimatorFactory animatorFactory) {
    // Throws if the module returns null, so callers never receive a null background helper.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenBackgroundHelper(imageLoader, colorStyleHelper, gradientStyleHelper, animatorFactory));
  }
}
