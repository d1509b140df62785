/*
 * Sets the ViewModelProvider.Factory field of a NewsSectionFragment from a Dagger Provider. Each
 * injectMembers call asks the provider for a factory and writes it straight into the fragment's
 * field, so injection has to happen before the fragment reads factory.
 */
package com.zensario.tsliveen.ui.newssection;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NewsSectionFragment_MembersInjector implements MembersInjector<NewsSectionFragment> {
  /**
   * Consulted once per injectMembers call; whether each call gets a new factory or a shared one
   * depends on how the provider is scoped.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public NewsSectionFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<NewsSectionFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new NewsSectionFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(NewsSectionFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns the field directly, which only compiles while factory is not private and the fragment
   * sits in this package. Being static, it can also be called with a factory already in hand,
   * without building an injector.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.newssection.NewsSectionFragment.factory")
  public static void injectFactory(NewsSectionFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
