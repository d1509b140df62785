/*
 * Builds the TextScaleCycler around a Float preference by resolving textScaleProvider and passing
 * the result to the module's provideTextScaleCycler. The input has the same Preference<Float> type
 * that the text scale factory produces.
 */
package com.news.screens.di.app;

import com.news.screens.preferences.Preference;
import com.news.screens.ui.misc.TextScaleCycler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SKUtilsModule_ProvideTextScaleCyclerFactory implements Factory<TextScaleCycler> {
  private final SKUtilsModule module;

  // The qualifier metadata is empty, so this receives the unqualified Preference<Float> binding
  // from the graph.
  private final Provider<Preference<Float>> textScaleProvider;

  public SKUtilsModule_ProvideTextScaleCyclerFactory(SKUtilsModule module,
      Provider<Preference<Float>> textScaleProvider) {
    this.module = module;
    this.textScaleProvider = textScaleProvider;
  }

  @Override
  public TextScaleCycler get() {
    // The preference is fetched on each call, and a null cycler from the module raises a
    // NullPointerException in the static helper.
    return provideTextScaleCycler(module, textScaleProvider.get());
  }

  public static SKUtilsModule_ProvideTextScaleCyclerFactory create(SKUtilsModule module,
      Provider<Preference<Float>> textScaleProvider) {
    return new SKUtilsModule_ProvideTextScaleCyclerFactory(module, textScaleProvider);
  }

  public static TextScaleCycler provideTextScaleCycler(SKUtilsModule instance,
      Preference<Float> textScale) {
    return Preconditions.checkNotNullFromProvides(instance.provideTextScaleCycler(textScale));
  }
}
