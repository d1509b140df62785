/*
 * Wraps the platform SharedPreferences in an RxSharedPreferences by passing the preferences
 * resolved from prefsProvider to the module's provideRxSharedPreferences. The factory is built
 * through create() with the module and that provider. get() resolves the preferences on each call,
 * then delegates to the static helper, which rejects a null result.
 */
package com.news.screens.di.app;

import android.content.SharedPreferences;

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
public final class PreferenceModule_ProvideRxSharedPreferencesFactory implements Factory<RxSharedPreferences> {
  private final PreferenceModule module;

  private final Provider<SharedPreferences> prefsProvider;

  public PreferenceModule_ProvideRxSharedPreferencesFactory(PreferenceModule module,
      Provider<SharedPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public RxSharedPreferences get() {
    // Because the preferences are fetched inside get() rather than in the constructor, building
    // the factory does not force the SharedPreferences binding to be created.
    return provideRxSharedPreferences(module, prefsProvider.get());
  }

  public static PreferenceModule_ProvideRxSharedPreferencesFactory create(PreferenceModule module,
      Provider<SharedPreferences> prefsProvider) {
    return new PreferenceModule_ProvideRxSharedPreferencesFactory(module, prefsProvider);
  }

  public static RxSharedPreferences provideRxSharedPreferences(PreferenceModule instance,
      SharedPreferences prefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideRxSharedPreferences(prefs));
  }
}
