/*
 * Supplies a java.util.Calendar to Dagger by calling WirelessDigitalDataModule's
 * provideCalendarService on every get, through the static provideCalendarService, which refuses a
 * null return.
 */
package com.wd.mobile.core.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Calendar;

public final class WirelessDigitalDataModule_ProvideCalendarServiceFactory implements Factory<Calendar> {
  private final WirelessDigitalDataModule module;

  public WirelessDigitalDataModule_ProvideCalendarServiceFactory(WirelessDigitalDataModule module) {
    this.module = module;
  }

  @Override
  public Calendar get() {
    // Nothing is cached, so whether each call returns a fresh or a shared Calendar depends on the
    // module method.
    return provideCalendarService(module);
  }

  public static WirelessDigitalDataModule_ProvideCalendarServiceFactory create(
      WirelessDigitalDataModule module) {
    return new WirelessDigitalDataModule_ProvideCalendarServiceFactory(module);
  }

  public static Calendar provideCalendarService(WirelessDigitalDataModule instance) {
    // A null result makes checkNotNull throw with this message.
    return Preconditions.checkNotNull(instance.provideCalendarService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
