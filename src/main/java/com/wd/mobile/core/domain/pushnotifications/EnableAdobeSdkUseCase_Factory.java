/*
 * Supplies EnableAdobeSdkUseCase, which takes no dependencies; get() and newInstance() build a new
 * one on every call.
 */
package com.wd.mobile.core.domain.pushnotifications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class EnableAdobeSdkUseCase_Factory implements Factory<EnableAdobeSdkUseCase> {
  @Override
  public EnableAdobeSdkUseCase get() {
    return newInstance();
  }

  public static EnableAdobeSdkUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EnableAdobeSdkUseCase newInstance() {
    return new EnableAdobeSdkUseCase();
  }

  private static final class InstanceHolder {
    /**
     * Built once, when create() first loads the holder class, and shared by every later create()
     * call.
     */
    private static final EnableAdobeSdkUseCase_Factory INSTANCE = new EnableAdobeSdkUseCase_Factory();
  }
}
