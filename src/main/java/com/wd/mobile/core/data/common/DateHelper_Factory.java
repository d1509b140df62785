/*
 * Lets Dagger obtain DateHelper objects. get and newInstance each construct a new helper, while
 * create always returns the same factory object from the static holder.
 */
package com.wd.mobile.core.data.common;

import dagger.internal.Factory;

public final class DateHelper_Factory implements Factory<DateHelper> {
  @Override
  public DateHelper get() {
    return newInstance();
  }

  public static DateHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE lazily and only once.
   */
  private static final class InstanceHolder {
    private static final DateHelper_Factory INSTANCE = new DateHelper_Factory();
  }

  public static DateHelper newInstance() {
    return new DateHelper();
  }
}
