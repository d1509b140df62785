/*
 * Fills the three injected fields of a WDAudioShowViewHolder: the audio-show params mapper, the
 * ViewModelProvider.Factory and the FrameUiFactory. injectMembers pulls one value from each
 * provider and writes it straight into the holder's field through the static inject methods, which
 * can also be called on their own to set a single field. Nothing here checks that the fields were
 * set, so the holder must be injected before its code reads them. Each provider is asked anew on
 * every injectMembers call, so whether holders share instances depends on how those providers are
 * scoped.
 */
package com.wd.mobile.frames.frames.audioshow;

import androidx.lifecycle.ViewModelProvider;

import com.wd.mobile.frames.common.providers.FrameUiFactory;
import com.wd.mobile.frames.frames.audioshow.mapper.AudioShowFrameParamsToPresentationMapper;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WDAudioShowViewHolder_MembersInjector implements MembersInjector<WDAudioShowViewHolder> {
  private final Provider<AudioShowFrameParamsToPresentationMapper> audioShowFrameParamsToPresentationMapperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FrameUiFactory> frameUiFactoryProvider;

  public WDAudioShowViewHolder_MembersInjector(
      Provider<AudioShowFrameParamsToPresentationMapper> audioShowFrameParamsToPresentationMapperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FrameUiFactory> frameUiFactoryProvider) {
    this.audioShowFrameParamsToPresentationMapperProvider = audioShowFrameParamsToPresentationMapperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.frameUiFactoryProvider = frameUiFactoryProvider;
  }

  public static MembersInjector<WDAudioShowViewHolder> create(
      Provider<AudioShowFrameParamsToPresentationMapper> audioShowFrameParamsToPresentationMapperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FrameUiFactory> frameUiFactoryProvider) {
    return new WDAudioShowViewHolder_MembersInjector(audioShowFrameParamsToPresentationMapperProvider, viewModelFactoryProvider, frameUiFactoryProvider);
  }

  /**
   * Fields are set in a fixed order: mapper, then view model factory, then UI factory. A provider
   * that throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(WDAudioShowViewHolder instance) {
    injectAudioShowFrameParamsToPresentationMapper(instance, audioShowFrameParamsToPresentationMapperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFrameUiFactory(instance, frameUiFactoryProvider.get());
  }

  /**
   * The annotation records the fully qualified target field. The assignment below needs that field
   * to be non-private and visible from this package.
   */
  @InjectedFieldSignature("com.wd.mobile.frames.frames.audioshow.WDAudioShowViewHolder.audioShowFrameParamsToPresentationMapper")
  public static void injectAudioShowFrameParamsToPresentationMapper(WDAudioShowViewHolder instance,
      AudioShowFrameParamsToPresentationMapper audioShowFrameParamsToPresentationMapper) {
    instance.audioShowFrameParamsToPresentationMapper = audioShowFrameParamsToPresentationMapper;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.audioshow.WDAudioShowViewHolder.viewModelFactory")
  public static void injectViewModelFactory(WDAudioShowViewHolder instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.audioshow.WDAudioShowViewHolder.frameUiFactory")
  public static void injectFrameUiFactory(WDAudioShowViewHolder instance,
      FrameUiFactory frameUiFactory) {
    instance.frameUiFactory = frameUiFactory;
  }
}
