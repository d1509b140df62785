/*
 * Supplies AudioShowFrameViewModel instances for Dagger; create() returns one lazily built shared
 * factory, and each get() constructs a new view model through newInstance().
 */
package com.wd.mobile.frames.frames.audioshow;

import dagger.internal.Factory;

public final class AudioShowFrameViewModel_Factory implements Factory<AudioShowFrameViewModel> {
  @Override
  public AudioShowFrameViewModel get() {
    return newInstance();
  }

  public static AudioShowFrameViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Lets callers build the view model directly, without going through a factory.
   */
  public static AudioShowFrameViewModel newInstance() {
    return new AudioShowFrameViewModel();
  }

  private static final class InstanceHolder {
    private static final AudioShowFrameViewModel_Factory INSTANCE = new AudioShowFrameViewModel_Factory();
  }
}
