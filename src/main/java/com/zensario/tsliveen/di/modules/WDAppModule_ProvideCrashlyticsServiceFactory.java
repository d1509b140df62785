package com.zensario.tsliveen.di.modules;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.wd.mobile.core.data.crashlytics.CrashlyticsProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WDAppModule_ProvideCrashlyticsServiceFactory implements Factory<CrashlyticsProvider> {
  private final WDAppModule module;

  private final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  public WDAppModule_ProvideCrashlyticsServiceFactory(WDAppModule module, Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    this.module = module;
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
  }

  @Override
  public CrashlyticsProvider get() {
    return provideCrashlyticsService(module, firebaseCrashlyticsProvider.get());
  }

  public static WDAppModule_ProvideCrashlyticsServiceFactory create(WDAppModule module, Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    return new WDAppModule_ProvideCrashlyticsServiceFactory(module, firebaseCrashlyticsProvider);
  }

  public static CrashlyticsProvider provideCrashlyticsService(WDAppModule instance, FirebaseCrashlytics firebaseCrashlytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideCrashlyticsService(firebaseCrashlytics));
  }
}
