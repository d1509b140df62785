package com.wd.mobile.core.data.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsEventsLocalLogger_Factory implements Factory<AnalyticsEventsLocalLogger> {

  @Override
  public AnalyticsEventsLocalLogger get() {
    return newInstance();
  }

  public static AnalyticsEventsLocalLogger_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticsEventsLocalLogger newInstance() {
    return new AnalyticsEventsLocalLogger();
  }

  private static final class InstanceHolder {
    private static final AnalyticsEventsLocalLogger_Factory INSTANCE = new AnalyticsEventsLocalLogger_Factory();
  }
}
