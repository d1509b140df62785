/*
 * Supplies PlayerTimeToDataMapper instances to Dagger. Both get and newInstance build a fresh
 * mapper through its no-argument constructor, so no mapper is ever shared. create hands out one
 * shared factory object.
 */
package com.wd.mobile.core.data.bookmarks.mappers;

import dagger.internal.Factory;

public final class PlayerTimeToDataMapper_Factory
    implements Factory<PlayerTimeToDataMapper> {
  @Override
  public PlayerTimeToDataMapper get() {
    return newInstance();
  }

  public static PlayerTimeToDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The holder class delays building the shared factory until create first touches it, and JVM
   * class initialization makes that one-time build thread-safe.
   */
  private static final class InstanceHolder {
    private static final PlayerTimeToDataMapper_Factory INSTANCE = new PlayerTimeToDataMapper_Factory();
  }

  public static PlayerTimeToDataMapper newInstance() {
    return new PlayerTimeToDataMapper();
  }
}
