/*
 * Fills the two injected view-model factory fields of PodcastEpisodeDetailsFragment. injectMembers
 * first sets the field inherited from the base fragment, through
 * WDTheaterFragment_MembersInjector. It then sets this fragment's own factory field. Each value is
 * taken from its provider at the time of the call.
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
public final class PodcastEpisodeDetailsFragment_MembersInjector implements MembersInjector<PodcastEpisodeDetailsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PodcastEpisodeDetailsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PodcastEpisodeDetailsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PodcastEpisodeDetailsFragment_MembersInjector(viewModelFactoryProvider, factoryProvider);
  }

  @Override
  public void injectMembers(PodcastEpisodeDetailsFragment instance) {
    // The inherited field is filled before the subclass's own field. What each fragment receives
    // depends on the provider's binding, since get is called on every injection.
    WDTheaterFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.podcasts.PodcastEpisodeDetailsFragment.factory")
  public static void injectFactory(PodcastEpisodeDetailsFragment instance,
      ViewModelProvider.Factory factory) {
    // This direct assignment needs the factory field to be visible within this package.
    instance.factory = factory;
  }
}
