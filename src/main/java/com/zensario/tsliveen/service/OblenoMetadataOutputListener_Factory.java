/*
 * Creates OblenoMetadataOutputListener objects, which need no dependencies.
 */
package com.zensario.tsliveen.service;

import dagger.internal.Factory;

public final class OblenoMetadataOutputListener_Factory implements Factory<OblenoMetadataOutputListener> {
  @Override
  public OblenoMetadataOutputListener get() {
    return newInstance();
  }

  public static OblenoMetadataOutputListener_Factory create() {
    // create returns one shared factory held by a lazily loaded holder class, while get and
    // newInstance still build a new listener on each call.
    return InstanceHolder.INSTANCE;
  }

  public static OblenoMetadataOutputListener newInstance() {
    return new OblenoMetadataOutputListener();
  }

  private static final class InstanceHolder {
    private static final OblenoMetadataOutputListener_Factory INSTANCE = new OblenoMetadataOutputListener_Factory();
  }
}
