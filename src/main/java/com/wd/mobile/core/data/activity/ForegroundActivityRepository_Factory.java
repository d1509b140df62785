/*
 * Supplies ForegroundActivityRepository objects to Dagger through one shared factory that holds no
 * state. create() returns the single instance kept in InstanceHolder, and get() delegates to
 * newInstance(), which builds a new repository with no arguments on every call.
 */
package com.wd.mobile.core.data.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ForegroundActivityRepository_Factory implements Factory<ForegroundActivityRepository> {
  @Override
  public ForegroundActivityRepository get() {
    return newInstance();
  }

  public static ForegroundActivityRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ForegroundActivityRepository newInstance() {
    return new ForegroundActivityRepository();
  }

  private static final class InstanceHolder {
    private static final ForegroundActivityRepository_Factory INSTANCE = new ForegroundActivityRepository_Factory();
  }
}
