package com.zensario.tsliveen.frames.schedule;

import dagger.internal.Factory;

public final class ZensaRioAudioShowUiProvider_Factory implements Factory<ZensaRioAudioShowUiProvider> {
  @Override
  public ZensaRioAudioShowUiProvider get() {
    // Each call returns a new ZensaRioAudioShowUiProvider, although create() hands out a single
    // shared factory.
    return newInstance();
  }

  public static ZensaRioAudioShowUiProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ZensaRioAudioShowUiProvider newInstance() {
    return new ZensaRioAudioShowUiProvider();
  }

  /**
   * The shared factory is built once, on the first create() call, not when this class is loaded.
   */
  private static final class InstanceHolder {
    private static final ZensaRioAudioShowUiProvider_Factory INSTANCE = new ZensaRioAudioShowUiProvider_Factory();
  }
}
