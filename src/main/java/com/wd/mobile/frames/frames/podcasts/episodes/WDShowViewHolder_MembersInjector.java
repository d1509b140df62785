/*
 * Fills the injectable fields of a WDShowViewHolder using five providers given at construction.
 * injectMembers calls get() on each provider in a fixed order and assigns each result to one
 * field. The app-metadata use case is set through WDFrameViewHolder_MembersInjector, while the
 * other four fields are set by the static inject methods of this class. The holder receives both a
 * ViewModelProvider.Factory and an EpisodeViewModel taken directly from its own provider. This
 * class does not decide how the two relate.
 */
package com.wd.mobile.frames.frames.podcasts.episodes;

import androidx.lifecycle.ViewModelProvider;

import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase;
import com.wd.mobile.frames.common.tools.WDFrameViewHolder_MembersInjector;
import com.wd.mobile.frames.common.views.BottomPopup;
import com.wd.mobile.frames.frames.podcasts.episodes.mapper.ShowFrameParamsToPresentationMapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WDShowViewHolder_MembersInjector implements MembersInjector<WDShowViewHolder> {
  /**
   * The providers are stored unread; no dependency is fetched until injectMembers runs.
   */
  private final Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider;

  private final Provider<ShowFrameParamsToPresentationMapper> showFrameParamsToPresentationMapperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<BottomPopup> bottomPopupProvider;

  /**
   * This supplies the EpisodeViewModel itself, separately from the viewModelFactoryProvider field
   * above.
   */
  private final Provider<EpisodeViewModel> viewModelProvider;

  public WDShowViewHolder_MembersInjector(
      Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider,
      Provider<ShowFrameParamsToPresentationMapper> showFrameParamsToPresentationMapperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BottomPopup> bottomPopupProvider, Provider<EpisodeViewModel> viewModelProvider) {
    this.getAppMetaDataUseCaseProvider = getAppMetaDataUseCaseProvider;
    this.showFrameParamsToPresentationMapperProvider = showFrameParamsToPresentationMapperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bottomPopupProvider = bottomPopupProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * create only wraps the constructor, returning the instance typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<WDShowViewHolder> create(
      Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider,
      Provider<ShowFrameParamsToPresentationMapper> showFrameParamsToPresentationMapperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BottomPopup> bottomPopupProvider, Provider<EpisodeViewModel> viewModelProvider) {
    return new WDShowViewHolder_MembersInjector(getAppMetaDataUseCaseProvider, showFrameParamsToPresentationMapperProvider, viewModelFactoryProvider, bottomPopupProvider, viewModelProvider);
  }

  /**
   * Each call fetches one value from every provider again, so injecting twice makes five fresh
   * get() calls. Whether that yields new objects depends on each provider.
   */
  @Override
  public void injectMembers(WDShowViewHolder instance) {
    // This field is assigned through WDFrameViewHolder_MembersInjector's static method rather than
    // one in this class, so changes to that field's setup belong there.
    WDFrameViewHolder_MembersInjector.injectGetAppMetaDataUseCase(instance, getAppMetaDataUseCaseProvider.get());
    injectShowFrameParamsToPresentationMapper(instance, showFrameParamsToPresentationMapperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBottomPopup(instance, bottomPopupProvider.get());
    // The view model is assigned last. Any earlier provider that throws leaves this field and the
    // ones after it unset.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * The static setters write fields directly. Those fields in WDShowViewHolder must therefore be
   * visible within this package, and making them private would break these assignments.
   */
  @InjectedFieldSignature("com.wd.mobile.frames.frames.podcasts.episodes.WDShowViewHolder.showFrameParamsToPresentationMapper")
  public static void injectShowFrameParamsToPresentationMapper(WDShowViewHolder instance,
      ShowFrameParamsToPresentationMapper showFrameParamsToPresentationMapper) {
    instance.showFrameParamsToPresentationMapper = showFrameParamsToPresentationMapper;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.podcasts.episodes.WDShowViewHolder.viewModelFactory")
  public static void injectViewModelFactory(WDShowViewHolder instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.podcasts.episodes.WDShowViewHolder.bottomPopup")
  public static void injectBottomPopup(WDShowViewHolder instance, BottomPopup bottomPopup) {
    instance.bottomPopup = bottomPopup;
  }

  /**
   * This sets one field without building an injector, for example from code that already holds an
   * EpisodeViewModel.
   */
  @InjectedFieldSignature("com.wd.mobile.frames.frames.podcasts.episodes.WDShowViewHolder.viewModel")
  public static void injectViewModel(WDShowViewHolder instance, EpisodeViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
