/*
 * Creates the AppLaunchHelper from SharedPreferences and an AppUpdateManager, handing both to the
 * module's provideAppLaunchCounter. The factory is assembled by create() with the module and two
 * providers. get() resolves the preferences first and the update manager second, then calls the
 * static helper, which throws a NullPointerException when the module returns null.
 */
package com.news.screens.di.app;

import android.content.SharedPreferences;

import com.news.screens.util.AppLaunchHelper;
import com.news.screens.util.AppUpdateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The bound type is AppLaunchHelper even though the module method and the factory name say launch
 * counter; injection points request AppLaunchHelper.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SKUtilsModule_ProvideAppLaunchCounterFactory implements Factory<AppLaunchHelper> {
  private final SKUtilsModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  public SKUtilsModule_ProvideAppLaunchCounterFactory(SKUtilsModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
  }

  @Override
  public AppLaunchHelper get() {
    // Each call asks both providers again, so a new helper comes back unless whatever holds this
    // factory keeps the first result.
    return provideAppLaunchCounter(module, sharedPreferencesProvider.get(), appUpdateManagerProvider.get());
  }

  public static SKUtilsModule_ProvideAppLaunchCounterFactory create(SKUtilsModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider) {
    return new SKUtilsModule_ProvideAppLaunchCounterFactory(module, sharedPreferencesProvider, appUpdateManagerProvider);
  }

  public static AppLaunchHelper provideAppLaunchCounter(SKUtilsModule instance,
      SharedPreferences sharedPreferences, AppUpdateManager appUpdateManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppLaunchCounter(sharedPreferences, appUpdateManager));
  }
}
