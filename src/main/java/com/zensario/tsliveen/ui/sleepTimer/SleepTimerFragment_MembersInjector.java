/*
 * Fills the factory field of a SleepTimerFragment from a Provider of ViewModelProvider.Factory.
 * The provider is stored at construction and resolved only inside injectMembers, which passes the
 * value to the static setter.
 */
package com.zensario.tsliveen.ui.sleepTimer;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SleepTimerFragment_MembersInjector implements MembersInjector<SleepTimerFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public SleepTimerFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SleepTimerFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new SleepTimerFragment_MembersInjector(factoryProvider);
  }

  /**
   * Calls get() on each invocation, so repeated injection replaces the field with whatever the
   * provider returns that time.
   */
  @Override
  public void injectMembers(SleepTimerFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the field directly, so SleepTimerFragment must keep a field named factory that this
   * package can reach, matching the signature annotation.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.sleepTimer.SleepTimerFragment.factory")
  public static void injectFactory(SleepTimerFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
