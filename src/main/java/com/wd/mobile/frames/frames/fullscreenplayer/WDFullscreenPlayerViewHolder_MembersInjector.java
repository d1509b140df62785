/*
 * Fills the dependency fields of a fullscreen player view holder after the holder already exists.
 * One provider per dependency is stored at construction, and nothing is resolved then. Each
 * injectMembers call asks every provider for a value and writes the values into the holder in a
 * fixed order. The app metadata use case goes first, through the frame view holder's injector, and
 * the ten player fields follow. The public static setters each write one field, so other injectors
 * can reuse them without going through injectMembers.
 */
package com.wd.mobile.frames.frames.fullscreenplayer;

import com.google.gson.Gson;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase;
import com.wd.mobile.frames.common.tools.WDFrameViewHolder_MembersInjector;
import com.wd.mobile.frames.frames.home.PlayControlUseCase;
import com.wd.mobile.media.domain.usecase.FormatPlaybackTimeUseCase;
import com.wd.mobile.media.domain.usecase.GetFspControlsVisibilityUseCase;
import com.wd.mobile.media.domain.usecase.GetNowPlayingUseCase;
import com.wd.mobile.media.domain.usecase.GetPlaybackPositionUseCase;
import com.wd.mobile.media.domain.usecase.GetSleepTimerStateUseCase;
import com.wd.mobile.media.domain.usecase.PlaybackStateUseCase;
import com.wd.mobile.media.domain.usecase.SeekMediaUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * The qualifier list is empty, so each dependency is matched by its type alone.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class WDFullscreenPlayerViewHolder_MembersInjector implements MembersInjector<WDFullscreenPlayerViewHolder> {
  // Providers are kept instead of resolved values, so each injection makes a fresh get() call.
  // Whether that returns a shared or a new object depends on how the provider is bound, not on
  // this class.
  private final javax.inject.Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider;

  private final javax.inject.Provider<PlayControlUseCase> playControlUseCaseProvider;

  private final javax.inject.Provider<GetPlaybackPositionUseCase> getPlaybackPositionUseCaseProvider;

  private final javax.inject.Provider<GetNowPlayingUseCase> nowPlayingUseCaseProvider;

  private final javax.inject.Provider<PlaybackStateUseCase> playbackStateUseCaseProvider;

  private final javax.inject.Provider<GetFspControlsVisibilityUseCase> getFspControlsVisibilityUseCaseProvider;

  private final javax.inject.Provider<FormatPlaybackTimeUseCase> formatPlaybackTimeUseCaseProvider;

  private final javax.inject.Provider<SeekMediaUseCase> seekMediaUseCaseProvider;

  private final javax.inject.Provider<GetSleepTimerStateUseCase> getSleepTimerStateUseCaseProvider;

  private final javax.inject.Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  // Gson is injected the same way as the use cases, through its own provider.
  private final javax.inject.Provider<Gson> gsonProvider;

  // Only stores the providers, without null checks and without calling them. A null provider shows
  // up later, as a NullPointerException when injectMembers reaches it.
  public WDFullscreenPlayerViewHolder_MembersInjector(
      javax.inject.Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider,
      javax.inject.Provider<PlayControlUseCase> playControlUseCaseProvider,
      javax.inject.Provider<GetPlaybackPositionUseCase> getPlaybackPositionUseCaseProvider,
      javax.inject.Provider<GetNowPlayingUseCase> nowPlayingUseCaseProvider,
      javax.inject.Provider<PlaybackStateUseCase> playbackStateUseCaseProvider,
      javax.inject.Provider<GetFspControlsVisibilityUseCase> getFspControlsVisibilityUseCaseProvider,
      javax.inject.Provider<FormatPlaybackTimeUseCase> formatPlaybackTimeUseCaseProvider,
      javax.inject.Provider<SeekMediaUseCase> seekMediaUseCaseProvider,
      javax.inject.Provider<GetSleepTimerStateUseCase> getSleepTimerStateUseCaseProvider,
      javax.inject.Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    this.getAppMetaDataUseCaseProvider = getAppMetaDataUseCaseProvider;
    this.playControlUseCaseProvider = playControlUseCaseProvider;
    this.getPlaybackPositionUseCaseProvider = getPlaybackPositionUseCaseProvider;
    this.nowPlayingUseCaseProvider = nowPlayingUseCaseProvider;
    this.playbackStateUseCaseProvider = playbackStateUseCaseProvider;
    this.getFspControlsVisibilityUseCaseProvider = getFspControlsVisibilityUseCaseProvider;
    this.formatPlaybackTimeUseCaseProvider = formatPlaybackTimeUseCaseProvider;
    this.seekMediaUseCaseProvider = seekMediaUseCaseProvider;
    this.getSleepTimerStateUseCaseProvider = getSleepTimerStateUseCaseProvider;
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
    this.gsonProvider = gsonProvider;
  }

  // Equivalent to the constructor, but typed as the MembersInjector interface so callers depend
  // only on that contract. Arguments are positional, and every parameter has a distinct provider
  // type, so the compiler rejects a swapped pair.
  public static MembersInjector<WDFullscreenPlayerViewHolder> create(
      javax.inject.Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider,
      javax.inject.Provider<PlayControlUseCase> playControlUseCaseProvider,
      javax.inject.Provider<GetPlaybackPositionUseCase> getPlaybackPositionUseCaseProvider,
      javax.inject.Provider<GetNowPlayingUseCase> nowPlayingUseCaseProvider,
      javax.inject.Provider<PlaybackStateUseCase> playbackStateUseCaseProvider,
      javax.inject.Provider<GetFspControlsVisibilityUseCase> getFspControlsVisibilityUseCaseProvider,
      javax.inject.Provider<FormatPlaybackTimeUseCase> formatPlaybackTimeUseCaseProvider,
      javax.inject.Provider<SeekMediaUseCase> seekMediaUseCaseProvider,
      javax.inject.Provider<GetSleepTimerStateUseCase> getSleepTimerStateUseCaseProvider,
      javax.inject.Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new WDFullscreenPlayerViewHolder_MembersInjector(getAppMetaDataUseCaseProvider, playControlUseCaseProvider, getPlaybackPositionUseCaseProvider, nowPlayingUseCaseProvider, playbackStateUseCaseProvider, getFspControlsVisibilityUseCaseProvider, formatPlaybackTimeUseCaseProvider, seekMediaUseCaseProvider, getSleepTimerStateUseCaseProvider, analyticsTrackingUseCaseProvider, gsonProvider);
  }

  // Sets every field on each call, so calling it again on the same holder replaces all eleven
  // references with whatever the providers return at that moment.
  @Override
  public void injectMembers(WDFullscreenPlayerViewHolder instance) {
    // This field has no local setter; the shared frame holder injector assigns it. If a provider's
    // get() throws at any step, fields assigned before that step stay set and later ones stay
    // untouched.
    WDFrameViewHolder_MembersInjector.injectGetAppMetaDataUseCase(instance, getAppMetaDataUseCaseProvider.get());
    injectPlayControlUseCase(instance, playControlUseCaseProvider.get());
    injectGetPlaybackPositionUseCase(instance, getPlaybackPositionUseCaseProvider.get());
    injectNowPlayingUseCase(instance, nowPlayingUseCaseProvider.get());
    injectPlaybackStateUseCase(instance, playbackStateUseCaseProvider.get());
    injectGetFspControlsVisibilityUseCase(instance, getFspControlsVisibilityUseCaseProvider.get());
    injectFormatPlaybackTimeUseCase(instance, formatPlaybackTimeUseCaseProvider.get());
    injectSeekMediaUseCase(instance, seekMediaUseCaseProvider.get());
    injectGetSleepTimerStateUseCase(instance, getSleepTimerStateUseCaseProvider.get());
    injectAnalyticsTrackingUseCase(instance, analyticsTrackingUseCaseProvider.get());
    // Gson is assigned last. Reordering these lines matters only if providers have side effects or
    // can fail.
    injectGson(instance, gsonProvider.get());
  }

  // The annotation names the exact field the method writes. The assignment works only because that
  // field is visible from this package, so making it private would break compilation here.
  @InjectedFieldSignature("com.wd.mobile.frames.frames.fullscreenplayer.WDFullscreenPlayerViewHolder.playControlUseCase")
  public static void injectPlayControlUseCase(WDFullscreenPlayerViewHolder instance,
      PlayControlUseCase playControlUseCase) {
    instance.playControlUseCase = playControlUseCase;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.fullscreenplayer.WDFullscreenPlayerViewHolder.getPlaybackPositionUseCase")
  public static void injectGetPlaybackPositionUseCase(WDFullscreenPlayerViewHolder instance,
      GetPlaybackPositionUseCase getPlaybackPositionUseCase) {
    instance.getPlaybackPositionUseCase = getPlaybackPositionUseCase;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.fullscreenplayer.WDFullscreenPlayerViewHolder.nowPlayingUseCase")
  public static void injectNowPlayingUseCase(WDFullscreenPlayerViewHolder instance,
      GetNowPlayingUseCase nowPlayingUseCase) {
    instance.nowPlayingUseCase = nowPlayingUseCase;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.fullscreenplayer.WDFullscreenPlayerViewHolder.playbackStateUseCase")
  public static void injectPlaybackStateUseCase(WDFullscreenPlayerViewHolder instance,
      PlaybackStateUseCase playbackStateUseCase) {
    instance.playbackStateUseCase = playbackStateUseCase;
  }

  // The setter signature wraps over several lines only for width; it behaves like the other
  // single-field setters.
  @InjectedFieldSignature("com.wd.mobile.frames.frames.fullscreenplayer.WDFullscreenPlayerViewHolder.getFspControlsVisibilityUseCase")
  public static void injectGetFspControlsVisibilityUseCase(
      WDFullscreenPlayerViewHolder instance,
      GetFspControlsVisibilityUseCase getFspControlsVisibilityUseCase) {
    instance.getFspControlsVisibilityUseCase = getFspControlsVisibilityUseCase;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.fullscreenplayer.WDFullscreenPlayerViewHolder.formatPlaybackTimeUseCase")
  public static void injectFormatPlaybackTimeUseCase(WDFullscreenPlayerViewHolder instance,
      FormatPlaybackTimeUseCase formatPlaybackTimeUseCase) {
    instance.formatPlaybackTimeUseCase = formatPlaybackTimeUseCase;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.fullscreenplayer.WDFullscreenPlayerViewHolder.seekMediaUseCase")
  public static void injectSeekMediaUseCase(WDFullscreenPlayerViewHolder instance,
      SeekMediaUseCase seekMediaUseCase) {
    instance.seekMediaUseCase = seekMediaUseCase;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.fullscreenplayer.WDFullscreenPlayerViewHolder.getSleepTimerStateUseCase")
  public static void injectGetSleepTimerStateUseCase(WDFullscreenPlayerViewHolder instance,
      GetSleepTimerStateUseCase getSleepTimerStateUseCase) {
    instance.getSleepTimerStateUseCase = getSleepTimerStateUseCase;
  }

  // The analytics use case is stored like the others. Nothing here tracks events or calls into it.
  @InjectedFieldSignature("com.wd.mobile.frames.frames.fullscreenplayer.WDFullscreenPlayerViewHolder.analyticsTrackingUseCase")
  public static void injectAnalyticsTrackingUseCase(WDFullscreenPlayerViewHolder instance,
      AnalyticsTrackingUseCase analyticsTrackingUseCase) {
    instance.analyticsTrackingUseCase = analyticsTrackingUseCase;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.fullscreenplayer.WDFullscreenPlayerViewHolder.gson")
  public static void injectGson(WDFullscreenPlayerViewHolder instance, Gson gson) {
    instance.gson = gson;
  }
}
