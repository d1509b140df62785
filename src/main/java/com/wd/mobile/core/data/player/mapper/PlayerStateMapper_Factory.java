/*
 * Supplies PlayerStateMapper objects, which take no dependencies. create returns one shared
 * factory built lazily in InstanceHolder, while get builds a new mapper on every call.
 */
package com.wd.mobile.core.data.player.mapper;

import dagger.internal.Factory;

public final class PlayerStateMapper_Factory implements Factory<PlayerStateMapper> {
  @Override
  public PlayerStateMapper get() {
    return newInstance();
  }

  public static PlayerStateMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayerStateMapper newInstance() {
    return new PlayerStateMapper();
  }

  private static final class InstanceHolder {
    private static final PlayerStateMapper_Factory INSTANCE = new PlayerStateMapper_Factory();
  }
}
