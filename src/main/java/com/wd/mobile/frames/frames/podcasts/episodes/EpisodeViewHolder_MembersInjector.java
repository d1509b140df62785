/*
 * Fills four fields of an EpisodeViewHolder: its params-to-presentation mapper, its presenter, its
 * bottom popup and its view model factory. Dagger builds this injector through create(), with one
 * provider per field. injectMembers then takes one value from each provider and hands it to the
 * matching static setter. The setters assign the holder's fields directly, so those fields must
 * stay reachable from this package and keep the names written in their InjectedFieldSignature
 * annotations.
 */
package com.wd.mobile.frames.frames.podcasts.episodes;

import androidx.lifecycle.ViewModelProvider;

import com.wd.mobile.frames.common.views.BottomPopup;
import com.wd.mobile.frames.frames.podcasts.episodes.mapper.EpisodeFrameParamsToPresentationMapper;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class EpisodeViewHolder_MembersInjector implements MembersInjector<EpisodeViewHolder> {
  private final Provider<EpisodeFrameParamsToPresentationMapper> episodeFrameParamsToPresentationMapperProvider;

  private final Provider<EpisodeViewPresenter> episodeViewPresenterProvider;

  private final Provider<BottomPopup> bottomPopupProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EpisodeViewHolder_MembersInjector(
      Provider<EpisodeFrameParamsToPresentationMapper> episodeFrameParamsToPresentationMapperProvider,
      Provider<EpisodeViewPresenter> episodeViewPresenterProvider,
      Provider<BottomPopup> bottomPopupProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.episodeFrameParamsToPresentationMapperProvider = episodeFrameParamsToPresentationMapperProvider;
    this.episodeViewPresenterProvider = episodeViewPresenterProvider;
    this.bottomPopupProvider = bottomPopupProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EpisodeViewHolder> create(
      Provider<EpisodeFrameParamsToPresentationMapper> episodeFrameParamsToPresentationMapperProvider,
      Provider<EpisodeViewPresenter> episodeViewPresenterProvider,
      Provider<BottomPopup> bottomPopupProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EpisodeViewHolder_MembersInjector(episodeFrameParamsToPresentationMapperProvider, episodeViewPresenterProvider, bottomPopupProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EpisodeViewHolder instance) {
    injectEpisodeFrameParamsToPresentationMapper(instance, episodeFrameParamsToPresentationMapperProvider.get());
    injectEpisodeViewPresenter(instance, episodeViewPresenterProvider.get());
    injectBottomPopup(instance, bottomPopupProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Callable without an injector instance. The annotation string names the holder field written
   * below, so renaming that field means changing this string too.
   */
  @InjectedFieldSignature("com.wd.mobile.frames.frames.podcasts.episodes.EpisodeViewHolder.episodeFrameParamsToPresentationMapper")
  public static void injectEpisodeFrameParamsToPresentationMapper(EpisodeViewHolder instance,
      EpisodeFrameParamsToPresentationMapper episodeFrameParamsToPresentationMapper) {
    instance.episodeFrameParamsToPresentationMapper = episodeFrameParamsToPresentationMapper;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.podcasts.episodes.EpisodeViewHolder.episodeViewPresenter")
  public static void injectEpisodeViewPresenter(EpisodeViewHolder instance,
      EpisodeViewPresenter episodeViewPresenter) {
    instance.episodeViewPresenter = episodeViewPresenter;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.podcasts.episodes.EpisodeViewHolder.bottomPopup")
  public static void injectBottomPopup(EpisodeViewHolder instance, BottomPopup bottomPopup) {
    instance.bottomPopup = bottomPopup;
  }

  /**
   * Last of the four setters run by injectMembers; like the others, it overwrites whatever value
   * the field already held.
   */
  @InjectedFieldSignature("com.wd.mobile.frames.frames.podcasts.episodes.EpisodeViewHolder.viewModelFactory")
  public static void injectViewModelFactory(EpisodeViewHolder instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
