/*
 * Supplies a GradientStyleHelper that the module's provideGradientStyleHelper builds from a
 * ColorStyleHelper, so the gradient helper depends on the colour helper binding being available.
 * get resolves the colour helper from its provider and hands it to the module on every call. It
 * throws through checkNotNullFromProvides if the result is null.
 */
package com.news.screens.di.app;

import com.news.screens.util.styles.ColorStyleHelper;
import com.news.screens.util.styles.GradientStyleHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideGradientStyleHelperFactory implements Factory<GradientStyleHelper> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  /**
   * Held as a provider rather than an instance, so the colour helper is obtained only when get
   * runs.
   */
  private final Provider<ColorStyleHelper> colorStyleHelperProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideGradientStyleHelperFactory(
      ScreenKitDynamicProviderDefaultsModule module,
      Provider<ColorStyleHelper> colorStyleHelperProvider) {
    this.module = module;
    this.colorStyleHelperProvider = colorStyleHelperProvider;
  }

  @Override
  public GradientStyleHelper get() {
    return provideGradientStyleHelper(module, colorStyleHelperProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideGradientStyleHelperFactory create(
      ScreenKitDynamicProviderDefaultsModule module,
      Provider<ColorStyleHelper> colorStyleHelperProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideGradientStyleHelperFactory(module, colorStyleHelperProvider);
  }

  /**
   * Static path for callers that already hold a ColorStyleHelper.
   */
  public static GradientStyleHelper provideGradientStyleHelper(
      ScreenKitDynamicProviderDefaultsModule instance, ColorStyleHelper colorStyleHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideGradientStyleHelper(colorStyleHelper));
  }
}
