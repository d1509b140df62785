/*
 * Provides ComscoreControlProvider objects to Dagger with no dependencies. The factory is a lazily
 * created singleton reached through create(), and each get() or newInstance() call constructs a
 * separate ComscoreControlProvider.
 */
package com.wd.mobile.core.data.comscore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class ComscoreControlProvider_Factory implements Factory<ComscoreControlProvider> {
  @Override
  public ComscoreControlProvider get() {
    return newInstance();
  }

  public static ComscoreControlProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ComscoreControlProvider newInstance() {
    return new ComscoreControlProvider();
  }

  private static final class InstanceHolder {
    private static final ComscoreControlProvider_Factory INSTANCE = new ComscoreControlProvider_Factory();
  }
}
