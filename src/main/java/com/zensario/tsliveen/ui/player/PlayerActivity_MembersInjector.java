/*
 * Fills PlayerActivity's factory field. injectMembers asks the stored provider for a
 * ViewModelProvider.Factory and passes it to injectFactory, which assigns the field directly.
 */
package com.zensario.tsliveen.ui.player;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerActivity_MembersInjector implements MembersInjector<PlayerActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PlayerActivity_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PlayerActivity> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PlayerActivity_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(PlayerActivity instance) {
    // The provider is queried once per injected activity, and nothing is cached here.
    injectFactory(instance, factoryProvider.get());
  }

  // Writes the field by plain assignment, so PlayerActivity.factory must stay non-private and
  // visible within this package.
  @InjectedFieldSignature("com.zensario.tsliveen.ui.player.PlayerActivity.factory")
  public static void injectFactory(PlayerActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
