package com.zensario.tsliveen.ui.podcasts;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PodcastsDiscoveryFragment_MembersInjector implements MembersInjector<PodcastsDiscoveryFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PodcastsDiscoveryFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PodcastsDiscoveryFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PodcastsDiscoveryFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(PodcastsDiscoveryFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Must name the actual field. Update it when renaming.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.podcasts.PodcastsDiscoveryFragment.factory")
  public static void injectFactory(PodcastsDiscoveryFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
