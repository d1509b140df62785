/*
 * Fills the factory field of a MinibarFragment with a ViewModelProvider.Factory. The constructor,
 * or create, stores a Provider; injectMembers asks that Provider for a value on each call and
 * writes it through injectFactory. The fragment's field must not be private, because injectFactory
 * assigns it directly from this package.
 */
package com.zensario.tsliveen.ui.player.minibar;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MinibarFragment_MembersInjector implements MembersInjector<MinibarFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public MinibarFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<MinibarFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new MinibarFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(MinibarFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.player.minibar.MinibarFragment.factory")
  public static void injectFactory(MinibarFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
