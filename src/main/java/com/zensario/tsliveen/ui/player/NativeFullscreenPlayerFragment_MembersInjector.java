/*
 * Sets the ViewModelProvider.Factory field of a NativeFullscreenPlayerFragment from a Dagger
 * Provider. Each injectMembers call fetches a factory from the provider and assigns it directly to
 * the fragment's factory field, which must therefore be set before the fragment creates its view
 * model.
 */
package com.zensario.tsliveen.ui.player;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NativeFullscreenPlayerFragment_MembersInjector implements MembersInjector<NativeFullscreenPlayerFragment> {
  /**
   * Queried once per injectMembers call; whether the same factory comes back each time depends on
   * the provider's scoping.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public NativeFullscreenPlayerFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<NativeFullscreenPlayerFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new NativeFullscreenPlayerFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(NativeFullscreenPlayerFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the field directly, which compiles only while factory is not private and the fragment
   * lives in this package. Being static, it lets a caller inject a factory it already holds
   * without an injector instance.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.player.NativeFullscreenPlayerFragment.factory")
  public static void injectFactory(NativeFullscreenPlayerFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
