/*
 * Builds the ScreenKit-qualified ColorStyleHelper from a UiModeHelper and a ColorParser, both
 * obtained from providers at get() time. The two inputs travel in a fixed order, UI mode helper
 * then color parser, through get(), the static provider method and the module's
 * provideColorStyleHelper. Nothing is cached in the factory, so each get() constructs through the
 * module again.
 */
package com.news.screens.di.app;

import com.news.screens.util.color.ColorParser;
import com.news.screens.util.styles.ColorStyleHelper;
import com.news.screens.util.styles.UiModeHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideColorStyleHelperFactory
    implements Factory<ColorStyleHelper> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  /**
   * Like the parser provider, resolved only inside get(); constructing the factory never touches
   * either dependency.
   */
  private final Provider<UiModeHelper> uiModeHelperProvider;

  private final Provider<ColorParser> colorParserProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideColorStyleHelperFactory(
      ScreenKitDynamicProviderDefaultsModule module,
      Provider<UiModeHelper> uiModeHelperProvider,
      Provider<ColorParser> colorParserProvider) {
    this.module = module;
    this.uiModeHelperProvider = uiModeHelperProvider;
    this.colorParserProvider = colorParserProvider;
  }

  @Override
  public ColorStyleHelper get() {
    return provideColorStyleHelper(
        module, uiModeHelperProvider.get(), colorParserProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideColorStyleHelperFactory create(
      ScreenKitDynamicProviderDefaultsModule module,
      Provider<UiModeHelper> uiModeHelperProvider,
      Provider<ColorParser> colorParserProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideColorStyleHelperFactory(
        module, uiModeHelperProvider, colorParserProvider);
  }

  public static ColorStyleHelper provideColorStyleHelper(
      ScreenKitDynamicProviderDefaultsModule instance,
      UiModeHelper uiModeHelper,
      ColorParser colorParser) {
    // Rejects a null helper with NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideColorStyleHelper(uiModeHelper, colorParser));
  }
}
