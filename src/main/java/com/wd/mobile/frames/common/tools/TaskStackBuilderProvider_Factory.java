/*
 * Supplies TaskStackBuilderProvider, which takes no dependencies. create() returns one shared
 * factory, and each get() or newInstance() call builds a new provider object.
 */
package com.wd.mobile.frames.common.tools;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class TaskStackBuilderProvider_Factory implements Factory<TaskStackBuilderProvider> {
  @Override
  public TaskStackBuilderProvider get() {
    return newInstance();
  }

  public static TaskStackBuilderProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TaskStackBuilderProvider newInstance() {
    return new TaskStackBuilderProvider();
  }

  private static final class InstanceHolder {
    /**
     * Created on the first create() call, when the holder class loads.
     */
    private static final TaskStackBuilderProvider_Factory INSTANCE = new TaskStackBuilderProvider_Factory();
  }
}
