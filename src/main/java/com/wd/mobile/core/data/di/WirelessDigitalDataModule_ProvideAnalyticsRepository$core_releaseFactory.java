/*
 * Supplies AnalyticsRepository instances by taking a Tealium, a Gson and an
 * AnalyticsEventsLocalLogger from their providers and passing them to the module's
 * provideAnalyticsRepository$core_release method. The instance path (get) and the static path
 * (create, then provideAnalyticsRepository$core_release) both end in that one module call, so the
 * module method is the only place the repository is built.
 */
package com.wd.mobile.core.data.di;

import com.google.gson.Gson;
import com.tealium.library.Tealium;
import com.wd.mobile.core.data.analytics.AnalyticsEventsLocalLogger;
import com.wd.mobile.core.domain.analytics.repository.AnalyticsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded here; get keeps no cached value, so single-instance
 * behaviour must come from whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WirelessDigitalDataModule_ProvideAnalyticsRepository$core_releaseFactory implements Factory<AnalyticsRepository> {
  private final WirelessDigitalDataModule module;

  private final Provider<Tealium> tealiumProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AnalyticsEventsLocalLogger> analyticsEventsLocalLoggerProvider;

  public WirelessDigitalDataModule_ProvideAnalyticsRepository$core_releaseFactory(
      WirelessDigitalDataModule module, Provider<Tealium> tealiumProvider,
      Provider<Gson> gsonProvider,
      Provider<AnalyticsEventsLocalLogger> analyticsEventsLocalLoggerProvider) {
    this.module = module;
    this.tealiumProvider = tealiumProvider;
    this.gsonProvider = gsonProvider;
    this.analyticsEventsLocalLoggerProvider = analyticsEventsLocalLoggerProvider;
  }

  @Override
  public AnalyticsRepository get() {
    // Every call asks all three providers again, in argument order with Tealium first, so an
    // exception from one stops the later ones from being asked.
    return provideAnalyticsRepository$core_release(module, tealiumProvider.get(), gsonProvider.get(), analyticsEventsLocalLoggerProvider.get());
  }

  public static WirelessDigitalDataModule_ProvideAnalyticsRepository$core_releaseFactory create(
      WirelessDigitalDataModule module, Provider<Tealium> tealiumProvider,
      Provider<Gson> gsonProvider,
      Provider<AnalyticsEventsLocalLogger> analyticsEventsLocalLoggerProvider) {
    return new WirelessDigitalDataModule_ProvideAnalyticsRepository$core_releaseFactory(module, tealiumProvider, gsonProvider, analyticsEventsLocalLoggerProvider);
  }

  public static AnalyticsRepository provideAnalyticsRepository$core_release(
      WirelessDigitalDataModule instance, Tealium tealium, Gson gson,
      AnalyticsEventsLocalLogger analyticsEventsLocalLogger) {
    // A null from the module method raises a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsRepository$core_release(tealium, gson, analyticsEventsLocalLogger));
  }
}
