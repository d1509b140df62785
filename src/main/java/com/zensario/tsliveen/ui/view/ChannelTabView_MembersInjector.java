/*
 * Fills the viewModelFactory field of a ChannelTabView that has already been constructed.
 * injectMembers takes a factory from the stored provider at call time and hands it to the static
 * injectViewModelFactory, which assigns the field. The field stays unset until injectMembers runs,
 * and it must be reachable from this package because it is assigned directly.
 */
package com.zensario.tsliveen.ui.view;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChannelTabView_MembersInjector implements MembersInjector<ChannelTabView> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ChannelTabView_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ChannelTabView> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ChannelTabView_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChannelTabView instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this method writes.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.view.ChannelTabView.viewModelFactory")
  public static void injectViewModelFactory(ChannelTabView instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
