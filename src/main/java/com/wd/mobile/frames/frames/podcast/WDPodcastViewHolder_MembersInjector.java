package com.wd.mobile.frames.frames.podcast;

import com.wd.mobile.frames.common.providers.FrameUiFactory;
import com.wd.mobile.frames.frames.podcast.mapper.PodcastFrameParamsToUiModelMapper;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills two fields of an existing WDPodcastViewHolder. Both are assigned directly, so they must
 * stay non-private.
 */
public final class WDPodcastViewHolder_MembersInjector implements MembersInjector<WDPodcastViewHolder> {
  private final Provider<PodcastFrameParamsToUiModelMapper> podcastFrameParamsToUiModelMapperProvider;

  private final Provider<FrameUiFactory> frameUiFactoryProvider;

  public WDPodcastViewHolder_MembersInjector(
      Provider<PodcastFrameParamsToUiModelMapper> podcastFrameParamsToUiModelMapperProvider,
      Provider<FrameUiFactory> frameUiFactoryProvider) {
    this.podcastFrameParamsToUiModelMapperProvider = podcastFrameParamsToUiModelMapperProvider;
    this.frameUiFactoryProvider = frameUiFactoryProvider;
  }

  public static MembersInjector<WDPodcastViewHolder> create(
      Provider<PodcastFrameParamsToUiModelMapper> podcastFrameParamsToUiModelMapperProvider,
      Provider<FrameUiFactory> frameUiFactoryProvider) {
    return new WDPodcastViewHolder_MembersInjector(podcastFrameParamsToUiModelMapperProvider, frameUiFactoryProvider);
  }

  /**
   * Each signature string must match its field's full name. Renaming a field means updating its
   * string too.
   */
  @InjectedFieldSignature("com.wd.mobile.frames.frames.podcast.WDPodcastViewHolder.frameUiFactory")
  public static void injectFrameUiFactory(WDPodcastViewHolder instance,
      FrameUiFactory frameUiFactory) {
    instance.frameUiFactory = frameUiFactory;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.podcast.WDPodcastViewHolder.podcastFrameParamsToUiModelMapper")
  public static void injectPodcastFrameParamsToUiModelMapper(WDPodcastViewHolder instance,
      PodcastFrameParamsToUiModelMapper podcastFrameParamsToUiModelMapper) {
    instance.podcastFrameParamsToUiModelMapper = podcastFrameParamsToUiModelMapper;
  }

  @Override
  public void injectMembers(WDPodcastViewHolder instance) {
    // The mapper is set before the UI factory. If the second provider throws, the holder is left
    // with only the mapper set.
    injectPodcastFrameParamsToUiModelMapper(instance, podcastFrameParamsToUiModelMapperProvider.get());
    injectFrameUiFactory(instance, frameUiFactoryProvider.get());
  }
}
