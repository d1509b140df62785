/*
 * Supplies DeepLinkJourneyRepo by calling the module's provideDeepLinkJourneyRepo$core_release
 * method. That method takes no arguments, so the factory holds only the module and no providers.
 * Each get call invokes the module method again.
 */
package com.wd.mobile.core.data.di;

import com.wd.mobile.core.domain.deeplink.repository.DeepLinkJourneyRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class WirelessDigitalDataModule_ProvideDeepLinkJourneyRepo$core_releaseFactory implements Factory<DeepLinkJourneyRepo> {
  private final WirelessDigitalDataModule module;

  public WirelessDigitalDataModule_ProvideDeepLinkJourneyRepo$core_releaseFactory(
      WirelessDigitalDataModule module) {
    this.module = module;
  }

  @Override
  public DeepLinkJourneyRepo get() {
    return provideDeepLinkJourneyRepo$core_release(module);
  }

  public static WirelessDigitalDataModule_ProvideDeepLinkJourneyRepo$core_releaseFactory create(
      WirelessDigitalDataModule module) {
    return new WirelessDigitalDataModule_ProvideDeepLinkJourneyRepo$core_releaseFactory(module);
  }

  public static DeepLinkJourneyRepo provideDeepLinkJourneyRepo$core_release(
      WirelessDigitalDataModule instance) {
    // Throws through checkNotNullFromProvides if the module method returns null, so callers of get
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeepLinkJourneyRepo$core_release());
  }
}
