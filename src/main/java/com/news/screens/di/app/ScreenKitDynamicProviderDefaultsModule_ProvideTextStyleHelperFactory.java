/*
 * Builds a TextStyleHelper from a ColorStyleHelper, a TypefaceCache and an IntentHelper. get()
 * resolves each through its provider and passes them, with the module, to the static helper. That
 * helper calls the module's provideTextStyleHelper method and rejects a null result.
 */
package com.news.screens.di.app;

import com.news.screens.ui.misc.intent.IntentHelper;
import com.news.screens.util.TypefaceCache;
import com.news.screens.util.styles.ColorStyleHelper;
import com.news.screens.util.styles.TextStyleHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideTextStyleHelperFactory implements Factory<TextStyleHelper> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  /**
   * Provider for the color style helper, queried first when get() runs.
   */
  private final Provider<ColorStyleHelper> colorStyleHelperProvider;

  /**
   * Provider for the typeface cache, queried second, after the color helper.
   */
  private final Provider<TypefaceCache> typefaceCacheProvider;

  /**
   * Provider for the intent helper, queried last of the three.
   */
  private final Provider<IntentHelper> intentHelperProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideTextStyleHelperFactory(
      ScreenKitDynamicProviderDefaultsModule module,
      Provider<ColorStyleHelper> colorStyleHelperProvider,
      Provider<TypefaceCache> typefaceCacheProvider, Provider<IntentHelper> intentHelperProvider) {
    this.module = module;
    this.colorStyleHelperProvider = colorStyleHelperProvider;
    this.typefaceCacheProvider = typefaceCacheProvider;
    this.intentHelperProvider = intentHelperProvider;
  }

  @Override
  public TextStyleHelper get() {
    // All three providers are asked on every call, so each get() yields a module result built from
    // freshly resolved dependencies.
    return provideTextStyleHelper(module, colorStyleHelperProvider.get(), typefaceCacheProvider.get(), intentHelperProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideTextStyleHelperFactory create(
      ScreenKitDynamicProviderDefaultsModule module,
      Provider<ColorStyleHelper> colorStyleHelperProvider,
      Provider<TypefaceCache> typefaceCacheProvider, Provider<IntentHelper> intentHelperProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideTextStyleHelperFactory(module, colorStyleHelperProvider, typefaceCacheProvider, intentHelperProvider);
  }

  public static TextStyleHelper provideTextStyleHelper(
      ScreenKitDynamicProviderDefaultsModule instance, ColorStyleHelper colorStyleHelper,
      TypefaceCache typefaceCache, IntentHelper intentHelper) {
    // A null return from the module method raises an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTextStyleHelper(colorStyleHelper, typefaceCache, intentHelper));
  }
}
