/*
 * Dagger factory for AppMetaDataToDeepLinkDestinationMapper. get() and newInstance() each
 * construct a new mapper, while create() returns one shared factory.
 */
package com.wd.mobile.core.data.appmetadata.mappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class AppMetaDataToDeepLinkDestinationMapper_Factory implements Factory<AppMetaDataToDeepLinkDestinationMapper> {
  @Override
  public AppMetaDataToDeepLinkDestinationMapper get() {
    return newInstance();
  }

  public static AppMetaDataToDeepLinkDestinationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppMetaDataToDeepLinkDestinationMapper newInstance() {
    return new AppMetaDataToDeepLinkDestinationMapper();
  }

  /**
   * The JVM initializes this holder the first time create() reads INSTANCE, so the factory is
   * created lazily and only once, even when callers run concurrently.
   */
  private static final class InstanceHolder {
    private static final AppMetaDataToDeepLinkDestinationMapper_Factory INSTANCE = new AppMetaDataToDeepLinkDestinationMapper_Factory();
  }
}
