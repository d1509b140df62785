/*
 * Dagger factory that returns a new ArrowsIndicatorUiModelMapper on every get call. The factory
 * holds no state, so create always hands out one shared instance kept in InstanceHolder.
 */
package com.zensario.tsliveen.ui.datepicker.tabbar.mapper;

import dagger.internal.Factory;

public final class ArrowsIndicatorUiModelMapper_Factory implements Factory<ArrowsIndicatorUiModelMapper> {
  @Override
  public ArrowsIndicatorUiModelMapper get() {
    return newInstance();
  }

  public static ArrowsIndicatorUiModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ArrowsIndicatorUiModelMapper newInstance() {
    return new ArrowsIndicatorUiModelMapper();
  }

  /**
   * The holder class is initialised by the JVM only on its first use, which creates the single
   * factory instance lazily and only once.
   */
  private static final class InstanceHolder {
    private static final ArrowsIndicatorUiModelMapper_Factory INSTANCE = new ArrowsIndicatorUiModelMapper_Factory();
  }
}
