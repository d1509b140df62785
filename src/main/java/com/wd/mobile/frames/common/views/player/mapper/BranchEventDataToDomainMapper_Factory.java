/*
 * Supplies BranchEventDataToDomainMapper instances for Dagger; create() returns one shared
 * factory, and every get() call builds a new mapper through newInstance().
 */
package com.wd.mobile.frames.common.views.player.mapper;

import dagger.internal.Factory;

public final class BranchEventDataToDomainMapper_Factory implements Factory<BranchEventDataToDomainMapper> {
  @Override
  public BranchEventDataToDomainMapper get() {
    return newInstance();
  }

  public static BranchEventDataToDomainMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BranchEventDataToDomainMapper newInstance() {
    return new BranchEventDataToDomainMapper();
  }

  /**
   * INSTANCE is built lazily, on first access from create(), through Java class initialization.
   */
  private static final class InstanceHolder {
    private static final BranchEventDataToDomainMapper_Factory INSTANCE = new BranchEventDataToDomainMapper_Factory();
  }
}
