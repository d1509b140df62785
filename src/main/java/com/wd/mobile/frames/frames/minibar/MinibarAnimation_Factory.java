/*
 * Supplies MinibarAnimation objects: create() returns one shared factory kept in a lazily loaded
 * holder class, while get() builds a new animation on every call.
 */
package com.wd.mobile.frames.frames.minibar;

import dagger.internal.Factory;

public final class MinibarAnimation_Factory implements Factory<MinibarAnimation> {
  @Override
  public MinibarAnimation get() {
    return newInstance();
  }

  public static MinibarAnimation_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MinibarAnimation newInstance() {
    return new MinibarAnimation();
  }

  private static final class InstanceHolder {
    private static final MinibarAnimation_Factory INSTANCE = new MinibarAnimation_Factory();
  }
}
