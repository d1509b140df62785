/*
 * Supplies PlayerTimeToDomainMapper instances to Dagger. get delegates to newInstance, which calls
 * the no-argument constructor each time, so every request gets a new mapper. create returns a
 * single factory held in a lazily initialized holder.
 */
package com.wd.mobile.core.data.bookmarks.mappers;

import dagger.internal.Factory;

public final class PlayerTimeToDomainMapper_Factory
    implements Factory<PlayerTimeToDomainMapper> {
  @Override
  public PlayerTimeToDomainMapper get() {
    return newInstance();
  }

  public static PlayerTimeToDomainMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The factory is created on the holder's first access, not when this outer class loads.
   */
  private static final class InstanceHolder {
    private static final PlayerTimeToDomainMapper_Factory INSTANCE = new PlayerTimeToDomainMapper_Factory();
  }

  public static PlayerTimeToDomainMapper newInstance() {
    return new PlayerTimeToDomainMapper();
  }
}
