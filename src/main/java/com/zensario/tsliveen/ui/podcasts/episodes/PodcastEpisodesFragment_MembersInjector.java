/*
 * Supplies the podcast episodes fragment with its ViewModel factory through Dagger's
 * MembersInjector contract. Each injectMembers call asks the stored provider for a factory and
 * passes it to the static injectFactory, which writes it straight into the fragment's factory
 * field, so that field stays unset until injection has run.
 */
package com.zensario.tsliveen.ui.podcasts.episodes;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PodcastEpisodesFragment_MembersInjector implements MembersInjector<PodcastEpisodesFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PodcastEpisodesFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PodcastEpisodesFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PodcastEpisodesFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(PodcastEpisodesFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.podcasts.episodes.PodcastEpisodesFragment.factory")
  public static void injectFactory(PodcastEpisodesFragment instance,
      ViewModelProvider.Factory factory) {
    // Direct field write from the same package, so the fragment's factory field must not be
    // private.
    instance.factory = factory;
  }
}
