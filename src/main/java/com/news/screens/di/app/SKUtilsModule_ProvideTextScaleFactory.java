/*
 * Derives a Float preference from RxSharedPreferences by passing the resolved prefs to the
 * module's provideTextScale. get() resolves the preferences wrapper on each call and delegates to
 * the static helper, which rejects a null result with a NullPointerException. The returned
 * Preference<Float> is the type the text scale cycler factory takes as its input.
 */
package com.news.screens.di.app;

import com.news.screens.preferences.Preference;
import com.news.screens.preferences.RxSharedPreferences;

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
public final class SKUtilsModule_ProvideTextScaleFactory implements Factory<Preference<Float>> {
  private final SKUtilsModule module;

  // Held as a Provider so the RxSharedPreferences binding is resolved when get() runs, not at
  // construction.
  private final Provider<RxSharedPreferences> prefsProvider;

  public SKUtilsModule_ProvideTextScaleFactory(SKUtilsModule module,
      Provider<RxSharedPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Preference<Float> get() {
    return provideTextScale(module, prefsProvider.get());
  }

  public static SKUtilsModule_ProvideTextScaleFactory create(SKUtilsModule module,
      Provider<RxSharedPreferences> prefsProvider) {
    return new SKUtilsModule_ProvideTextScaleFactory(module, prefsProvider);
  }

  public static Preference<Float> provideTextScale(SKUtilsModule instance,
      RxSharedPreferences prefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideTextScale(prefs));
  }
}
