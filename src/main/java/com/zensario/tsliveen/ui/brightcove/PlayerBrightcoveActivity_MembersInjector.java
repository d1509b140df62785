package com.zensario.tsliveen.ui.brightcove;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PlayerBrightcoveActivity_MembersInjector implements MembersInjector<PlayerBrightcoveActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PlayerBrightcoveActivity_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PlayerBrightcoveActivity> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PlayerBrightcoveActivity_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(PlayerBrightcoveActivity instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Must name the actual field. Update it when renaming.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.brightcove.PlayerBrightcoveActivity.factory")
  public static void injectFactory(PlayerBrightcoveActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
