/*
 * Supplies the episode details fragment with its ViewModel factory through Dagger's
 * MembersInjector contract. Each injectMembers call asks the stored provider for a factory and
 * passes it to the static injectFactory, which assigns the fragment's factory field directly. That
 * field stays unset until injection runs, and injectFactory can also be called on its own with any
 * factory.
 */
package com.zensario.tsliveen.ui.podcasts.episodes.details;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PodcastEpisodeDetailsFragment_MembersInjector implements MembersInjector<PodcastEpisodeDetailsFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PodcastEpisodeDetailsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PodcastEpisodeDetailsFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PodcastEpisodeDetailsFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(PodcastEpisodeDetailsFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.podcasts.episodes.details.PodcastEpisodeDetailsFragment.factory")
  public static void injectFactory(PodcastEpisodeDetailsFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
