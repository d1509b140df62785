package com.wd.mobile.core.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlaybackProgressCalculator_Factory implements Factory<PlaybackProgressCalculator> {

  @Override
  public PlaybackProgressCalculator get() {
    return newInstance();
  }

  public static PlaybackProgressCalculator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlaybackProgressCalculator newInstance() {
    return new PlaybackProgressCalculator();
  }

  private static final class InstanceHolder {
    private static final PlaybackProgressCalculator_Factory INSTANCE = new PlaybackProgressCalculator_Factory();
  }
}
