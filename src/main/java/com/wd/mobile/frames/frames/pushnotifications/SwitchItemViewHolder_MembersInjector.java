/*
 * Sets the view model factory on a SwitchItemViewHolder, the only field this injector fills.
 * create() stores one provider. injectMembers asks that provider for a factory on each call and
 * writes it through the static injectViewModelFactory.
 */
package com.wd.mobile.frames.frames.pushnotifications;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SwitchItemViewHolder_MembersInjector implements MembersInjector<SwitchItemViewHolder> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SwitchItemViewHolder_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SwitchItemViewHolder> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SwitchItemViewHolder_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SwitchItemViewHolder instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation must match the holder's field name, and that field must stay reachable from
   * this package.
   */
  @InjectedFieldSignature("com.wd.mobile.frames.frames.pushnotifications.SwitchItemViewHolder.viewModelFactory")
  public static void injectViewModelFactory(SwitchItemViewHolder instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
