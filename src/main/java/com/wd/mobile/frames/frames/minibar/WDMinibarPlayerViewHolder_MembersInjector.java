/*
 * Fills the seven injected dependencies of a WDMinibarPlayerViewHolder after the holder has been
 * constructed, taking one value from each stored Provider and writing it straight into the holder.
 * The constructor and create only capture the providers. Nothing is resolved until injectMembers
 * runs, which calls get() on every provider on each call and passes each result to a static
 * setter. The app-metadata dependency goes through WDFrameViewHolder_MembersInjector's setter. The
 * other six use this class's own public static setters, which can also be called alone to set a
 * single field.
 */
package com.wd.mobile.frames.frames.minibar;

import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase;
import com.wd.mobile.frames.common.tools.WDFrameViewHolder_MembersInjector;
import com.wd.mobile.frames.common.tools.WDGlideImageLoader;
import com.wd.mobile.frames.frames.home.PlayControlUseCase;
import com.wd.mobile.media.domain.usecase.GetMiniBarStateFromNowPlayingMediaUseCase;
import com.wd.mobile.media.domain.usecase.GetPlaybackPositionUseCase;
import com.wd.mobile.media.domain.usecase.PlaybackStateUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WDMinibarPlayerViewHolder_MembersInjector implements MembersInjector<WDMinibarPlayerViewHolder> {
  /**
   * Providers are stored as given with no null check, so a null provider only fails, with a
   * NullPointerException, when injectMembers later calls get() on it.
   */
  private final Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider;

  private final Provider<WDGlideImageLoader> wdGlideImageLoaderProvider;

  private final Provider<GetMiniBarStateFromNowPlayingMediaUseCase> getMiniBarStateFromNowPlayingMediaUseCaseProvider;

  private final Provider<PlayControlUseCase> playControlUseCaseProvider;

  private final Provider<GetPlaybackPositionUseCase> getPlaybackPositionUseCaseProvider;

  private final Provider<PlaybackStateUseCase> playbackStateUseCaseProvider;

  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  /**
   * Does nothing beyond assignment; the parameter order here is the order create passes them in,
   * one provider per injected field.
   */
  public WDMinibarPlayerViewHolder_MembersInjector(
      Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider,
      Provider<WDGlideImageLoader> wdGlideImageLoaderProvider,
      Provider<GetMiniBarStateFromNowPlayingMediaUseCase> getMiniBarStateFromNowPlayingMediaUseCaseProvider,
      Provider<PlayControlUseCase> playControlUseCaseProvider,
      Provider<GetPlaybackPositionUseCase> getPlaybackPositionUseCaseProvider,
      Provider<PlaybackStateUseCase> playbackStateUseCaseProvider,
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider) {
    this.getAppMetaDataUseCaseProvider = getAppMetaDataUseCaseProvider;
    this.wdGlideImageLoaderProvider = wdGlideImageLoaderProvider;
    this.getMiniBarStateFromNowPlayingMediaUseCaseProvider = getMiniBarStateFromNowPlayingMediaUseCaseProvider;
    this.playControlUseCaseProvider = playControlUseCaseProvider;
    this.getPlaybackPositionUseCaseProvider = getPlaybackPositionUseCaseProvider;
    this.playbackStateUseCaseProvider = playbackStateUseCaseProvider;
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
  }

  /**
   * Builds the same object as the constructor but returns it as the MembersInjector interface, so
   * callers depend only on injectMembers.
   */
  public static MembersInjector<WDMinibarPlayerViewHolder> create(
      Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider,
      Provider<WDGlideImageLoader> wdGlideImageLoaderProvider,
      Provider<GetMiniBarStateFromNowPlayingMediaUseCase> getMiniBarStateFromNowPlayingMediaUseCaseProvider,
      Provider<PlayControlUseCase> playControlUseCaseProvider,
      Provider<GetPlaybackPositionUseCase> getPlaybackPositionUseCaseProvider,
      Provider<PlaybackStateUseCase> playbackStateUseCaseProvider,
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider) {
    return new WDMinibarPlayerViewHolder_MembersInjector(getAppMetaDataUseCaseProvider, wdGlideImageLoaderProvider, getMiniBarStateFromNowPlayingMediaUseCaseProvider, playControlUseCaseProvider, getPlaybackPositionUseCaseProvider, playbackStateUseCaseProvider, analyticsTrackingUseCaseProvider);
  }

  /**
   * Runs the setters in a fixed order, app metadata first and analytics last. If any get() throws,
   * every field after it stays unset, leaving the holder partly injected. Calling it twice
   * replaces every field with values requested again from the providers.
   */
  @Override
  public void injectMembers(WDMinibarPlayerViewHolder instance) {
    // This field is set through another injector's static setter rather than a local one, so a
    // change to that setter's signature breaks this line.
    WDFrameViewHolder_MembersInjector.injectGetAppMetaDataUseCase(instance, getAppMetaDataUseCaseProvider.get());
    injectWdGlideImageLoader(instance, wdGlideImageLoaderProvider.get());
    injectGetMiniBarStateFromNowPlayingMediaUseCase(instance, getMiniBarStateFromNowPlayingMediaUseCaseProvider.get());
    injectPlayControlUseCase(instance, playControlUseCaseProvider.get());
    injectGetPlaybackPositionUseCase(instance, getPlaybackPositionUseCaseProvider.get());
    injectPlaybackStateUseCase(instance, playbackStateUseCaseProvider.get());
    injectAnalyticsTrackingUseCase(instance, analyticsTrackingUseCaseProvider.get());
  }

  /**
   * Each setter assigns the holder's field directly from this class, so that field cannot be
   * private; the annotation string records the fully qualified field this setter writes.
   */
  @InjectedFieldSignature("com.wd.mobile.frames.frames.minibar.WDMinibarPlayerViewHolder.wdGlideImageLoader")
  public static void injectWdGlideImageLoader(WDMinibarPlayerViewHolder instance,
      WDGlideImageLoader wdGlideImageLoader) {
    // No validation happens here: a null argument is stored as null and any earlier value is
    // overwritten.
    instance.wdGlideImageLoader = wdGlideImageLoader;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.minibar.WDMinibarPlayerViewHolder.getMiniBarStateFromNowPlayingMediaUseCase")
  public static void injectGetMiniBarStateFromNowPlayingMediaUseCase(
      WDMinibarPlayerViewHolder instance,
      GetMiniBarStateFromNowPlayingMediaUseCase getMiniBarStateFromNowPlayingMediaUseCase) {
    instance.getMiniBarStateFromNowPlayingMediaUseCase = getMiniBarStateFromNowPlayingMediaUseCase;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.minibar.WDMinibarPlayerViewHolder.playControlUseCase")
  public static void injectPlayControlUseCase(WDMinibarPlayerViewHolder instance,
      PlayControlUseCase playControlUseCase) {
    instance.playControlUseCase = playControlUseCase;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.minibar.WDMinibarPlayerViewHolder.getPlaybackPositionUseCase")
  public static void injectGetPlaybackPositionUseCase(WDMinibarPlayerViewHolder instance,
      GetPlaybackPositionUseCase getPlaybackPositionUseCase) {
    instance.getPlaybackPositionUseCase = getPlaybackPositionUseCase;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.minibar.WDMinibarPlayerViewHolder.playbackStateUseCase")
  public static void injectPlaybackStateUseCase(WDMinibarPlayerViewHolder instance,
      PlaybackStateUseCase playbackStateUseCase) {
    instance.playbackStateUseCase = playbackStateUseCase;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.minibar.WDMinibarPlayerViewHolder.analyticsTrackingUseCase")
  public static void injectAnalyticsTrackingUseCase(WDMinibarPlayerViewHolder instance,
      AnalyticsTrackingUseCase analyticsTrackingUseCase) {
    // Last field in the injection order, so it is the first one left unset when an earlier
    // provider fails.
    instance.analyticsTrackingUseCase = analyticsTrackingUseCase;
  }
}
