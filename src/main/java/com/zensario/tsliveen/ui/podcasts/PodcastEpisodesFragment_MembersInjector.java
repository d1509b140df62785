/*
 * Fills the two injected view-model factory fields of PodcastEpisodesFragment. injectMembers sets
 * the inherited field through WDTheaterFragment_MembersInjector, then sets the fragment's own
 * factory field. The constructor and create do nothing but keep the two providers for those calls.
 */
package com.zensario.tsliveen.ui.podcasts;

import androidx.lifecycle.ViewModelProvider;

import com.zensario.tsliveen.ui.baseactivity.WDTheaterFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PodcastEpisodesFragment_MembersInjector implements MembersInjector<PodcastEpisodesFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PodcastEpisodesFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PodcastEpisodesFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PodcastEpisodesFragment_MembersInjector(viewModelFactoryProvider, factoryProvider);
  }

  @Override
  public void injectMembers(PodcastEpisodesFragment instance) {
    // The superclass field is set first, then this class's own field. Each injection asks both
    // providers again rather than reusing earlier values.
    WDTheaterFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.podcasts.PodcastEpisodesFragment.factory")
  public static void injectFactory(PodcastEpisodesFragment instance,
      ViewModelProvider.Factory factory) {
    // This assignment compiles only because factory is not private to PodcastEpisodesFragment.
    instance.factory = factory;
  }
}
