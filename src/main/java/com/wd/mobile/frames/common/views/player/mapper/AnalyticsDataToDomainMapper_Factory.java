/*
 * Supplies AnalyticsDataToDomainMapper instances for Dagger; create() returns one shared factory,
 * while each get() call builds a fresh mapper through newInstance().
 */
package com.wd.mobile.frames.common.views.player.mapper;

import dagger.internal.Factory;

public final class AnalyticsDataToDomainMapper_Factory implements Factory<AnalyticsDataToDomainMapper> {
  @Override
  public AnalyticsDataToDomainMapper get() {
    return newInstance();
  }

  public static AnalyticsDataToDomainMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticsDataToDomainMapper newInstance() {
    return new AnalyticsDataToDomainMapper();
  }

  /**
   * The holder class delays building the shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final AnalyticsDataToDomainMapper_Factory INSTANCE = new AnalyticsDataToDomainMapper_Factory();
  }
}
