/*
 * Supplies SleepTimerButtonsParamsToPresentationMapper objects to Dagger. The class keeps one
 * shared factory, returned by create, and builds a new mapper with the no-argument constructor on
 * every get.
 */
package com.wd.mobile.frames.frames.sleeptimer.sleeptimerbuttons.mapper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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

  // The holder delays building the shared factory until create first reads INSTANCE, and class
  // initialisation builds it only once.
  private static final class InstanceHolder {
    private static final SleepTimerButtonsParamsToPresentationMapper_Factory INSTANCE = new SleepTimerButtonsParamsToPresentationMapper_Factory();
  }
}
