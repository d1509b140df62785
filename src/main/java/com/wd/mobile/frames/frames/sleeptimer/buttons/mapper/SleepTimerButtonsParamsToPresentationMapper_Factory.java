/*
 * Supplies SleepTimerButtonsParamsToPresentationMapper instances to Dagger. The mapper has no
 * constructor arguments, so every create() call returns the single factory held in InstanceHolder,
 * while get() and newInstance() each construct a new mapper. The holder class is initialised, and
 * the singleton built, on the first create().
 */
package com.wd.mobile.frames.frames.sleeptimer.buttons.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class SleepTimerButtonsParamsToPresentationMapper_Factory implements Factory<SleepTimerButtonsParamsToPresentationMapper> {
  @Override
  public SleepTimerButtonsParamsToPresentationMapper get() {
    return newInstance();
  }

  public static SleepTimerButtonsParamsToPresentationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SleepTimerButtonsParamsToPresentationMapper newInstance() {
    return new SleepTimerButtonsParamsToPresentationMapper();
  }

  public static final class InstanceHolder {
    private static final SleepTimerButtonsParamsToPresentationMapper_Factory INSTANCE = new SleepTimerButtonsParamsToPresentationMapper_Factory();

    private InstanceHolder() {}
  }
}
