/*
 * Supplies SleepTimerItemParamsToPresentationMapper instances to Dagger with no dependencies; one
 * shared factory object builds a new mapper on each request.
 */
package com.wd.mobile.frames.frames.sleeptimer.listitem.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SleepTimerItemParamsToPresentationMapper_Factory implements Factory<SleepTimerItemParamsToPresentationMapper> {
  @Override
  public SleepTimerItemParamsToPresentationMapper get() {
    // Nothing is cached: two get calls return two distinct mappers.
    return newInstance();
  }

  public static SleepTimerItemParamsToPresentationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SleepTimerItemParamsToPresentationMapper newInstance() {
    return new SleepTimerItemParamsToPresentationMapper();
  }

  /**
   * The JVM initialises the nested holder only on first use, so the single factory is created
   * lazily and thread-safely on the first create call.
   */
  public static final class InstanceHolder {
    private static final SleepTimerItemParamsToPresentationMapper_Factory INSTANCE = new SleepTimerItemParamsToPresentationMapper_Factory();

    private InstanceHolder() {}
  }
}
