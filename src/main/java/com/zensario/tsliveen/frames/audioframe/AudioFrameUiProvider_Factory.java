/*
 * A Dagger factory for AudioFrameUiProvider, which takes no dependencies. create returns one
 * shared factory, while get and newInstance build a new provider on each call.
 */
package com.zensario.tsliveen.frames.audioframe;

import dagger.internal.Factory;

public final class AudioFrameUiProvider_Factory implements Factory<AudioFrameUiProvider> {
  @Override
  public AudioFrameUiProvider get() {
    return newInstance();
  }

  public static AudioFrameUiProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AudioFrameUiProvider newInstance() {
    return new AudioFrameUiProvider();
  }

  private static final class InstanceHolder {
    private static final AudioFrameUiProvider_Factory INSTANCE = new AudioFrameUiProvider_Factory();
  }
}
