/*
 * Dagger factory that returns a new ListenLiveActivityViewModel on every get call. Since the
 * factory itself has no state, create always returns the one instance held in InstanceHolder.
 */
package com.zensario.tsliveen.ui.listenlive;

import dagger.internal.Factory;

public final class ListenLiveActivityViewModel_Factory implements Factory<ListenLiveActivityViewModel> {
  @Override
  public ListenLiveActivityViewModel get() {
    return newInstance();
  }

  public static ListenLiveActivityViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListenLiveActivityViewModel newInstance() {
    return new ListenLiveActivityViewModel();
  }

  private static final class InstanceHolder {
    private static final ListenLiveActivityViewModel_Factory INSTANCE = new ListenLiveActivityViewModel_Factory();
  }
}
