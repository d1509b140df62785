/*
 * Supplies TheaterIdToNavigationTypeMapper objects to Dagger; create returns one shared factory,
 * while get and newInstance build a new mapper on every call.
 */
package com.zensario.tsliveen.ui.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class TheaterIdToNavigationTypeMapper_Factory implements Factory<TheaterIdToNavigationTypeMapper> {
  @Override
  public TheaterIdToNavigationTypeMapper get() {
    return newInstance();
  }

  public static TheaterIdToNavigationTypeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TheaterIdToNavigationTypeMapper newInstance() {
    return new TheaterIdToNavigationTypeMapper();
  }

  /**
   * Lazy holder: the shared factory is built once, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final TheaterIdToNavigationTypeMapper_Factory INSTANCE = new TheaterIdToNavigationTypeMapper_Factory();
  }
}
