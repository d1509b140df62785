/*
 * Supplies MediaIntentCreator objects, which take no dependencies. create returns one shared
 * factory built lazily in InstanceHolder, while get and newInstance build a new MediaIntentCreator
 * on every call.
 */
package com.wd.mobile.core.data.player;

import dagger.internal.Factory;

public final class MediaIntentCreator_Factory implements Factory<MediaIntentCreator> {
  @Override
  public MediaIntentCreator get() {
    return newInstance();
  }

  public static MediaIntentCreator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaIntentCreator newInstance() {
    return new MediaIntentCreator();
  }

  private static final class InstanceHolder {
    private static final MediaIntentCreator_Factory INSTANCE = new MediaIntentCreator_Factory();
  }
}
