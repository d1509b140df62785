/*
 * Assembles a PlayerViewModel from sixteen collaborators: five player use cases, three mappers,
 * crash tracking, analytics, bookmark, seek position and branch event use cases, and a Gson. Each
 * collaborator arrives through its own provider. get() resolves all sixteen afresh and hands them
 * to newInstance, which calls the view model constructor in one fixed order. The factories for the
 * five player use cases are themselves providers of those types, so they can fill the first,
 * second, third, fifth and sixth arguments, and each view model then gets its own new use cases.
 */
package com.wd.mobile.frames.common.views.player;

import com.google.gson.Gson;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.analytics.GetCurrentPageTrackingInfoUseCase;
import com.wd.mobile.core.domain.bookmark.usecase.GetBookmarkUseCase;
import com.wd.mobile.core.domain.bookmark.usecase.SaveBookmarkUseCase;
import com.wd.mobile.core.domain.bookmark.usecase.UpdateSeekPositionUseCase;
import com.wd.mobile.core.domain.branch.BranchCustomEventUseCase;
import com.wd.mobile.core.domain.crashlytics.usecase.CrashlyticsTrackingUseCase;
import com.wd.mobile.core.domain.player.usecase.AttachPlayerUseCase;
import com.wd.mobile.core.domain.player.usecase.GetDecoratedMediaUseCase;
import com.wd.mobile.core.domain.player.usecase.GetPlayingMediaUrlUseCase;
import com.wd.mobile.core.domain.player.usecase.PlayerPlayingUseCase;
import com.wd.mobile.core.domain.player.usecase.SubscribePlayerStateUseCase;
import com.wd.mobile.frames.common.views.player.mapper.AnalyticsDataToDomainMapper;
import com.wd.mobile.frames.common.views.player.mapper.BranchEventDataToDomainMapper;
import com.wd.mobile.frames.common.views.player.mapper.MediaToDomainMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  /**
   * Providers are kept unresolved, and nothing below is fetched until get() runs. Creating the
   * factory therefore costs only sixteen field stores and does not touch any collaborator.
   */
  private final Provider<GetPlayingMediaUrlUseCase> getPlayingMediaUrlUseCaseProvider;

  private final Provider<AttachPlayerUseCase> attachPlayerUseCaseProvider;

  private final Provider<PlayerPlayingUseCase> playerPlayingUseCaseProvider;

  /**
   * MediaToDomainMapper sits fourth, between the playing and state-subscription use cases,
   * matching its position in the view model constructor rather than grouping with the other
   * mappers.
   */
  private final Provider<MediaToDomainMapper> mediaToDomainMapperProvider;

  private final Provider<SubscribePlayerStateUseCase> subscribePlayerStateUseCaseProvider;

  private final Provider<GetDecoratedMediaUseCase> getDecoratedMediaUseCaseProvider;

  private final Provider<CrashlyticsTrackingUseCase> crashlyticsTrackingUseCaseProvider;

  /**
   * GetCurrentPageTrackingInfoUseCase, AnalyticsDataToDomainMapper and AnalyticsTrackingUseCase
   * fill positions eight to ten, right after the crash tracking use case.
   */
  private final Provider<GetCurrentPageTrackingInfoUseCase> getCurrentPageTrackingInfoUseCaseProvider;

  private final Provider<AnalyticsDataToDomainMapper> analyticsDataToDomainMapperProvider;

  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  /**
   * The three bookmark-related providers (read, save and seek update) fill positions eleven to
   * thirteen and are resolved one after another in get().
   */
  private final Provider<GetBookmarkUseCase> getBookmarkUseCaseProvider;

  private final Provider<SaveBookmarkUseCase> saveBookmarkUseCaseProvider;

  private final Provider<UpdateSeekPositionUseCase> updateSeekPositionUseCaseProvider;

  /**
   * The branch mapper and branch event use case sit next to each other at positions fourteen and
   * fifteen, just before Gson.
   */
  private final Provider<BranchEventDataToDomainMapper> branchEventDataToDomainMapperProvider;

  private final Provider<BranchCustomEventUseCase> branchCustomEventUseCaseProvider;

  /**
   * Gson comes last in every argument list. GetDecoratedMediaUseCase_Factory asks for its own Gson
   * provider, and whether both get one instance depends on the binding scope behind the providers.
   */
  private final Provider<Gson> gsonProvider;

  /**
   * Parameter order here must match create and the field assignments. All sixteen providers are
   * stored as given, with no null checks.
   */
  public PlayerViewModel_Factory(
      Provider<GetPlayingMediaUrlUseCase> getPlayingMediaUrlUseCaseProvider,
      Provider<AttachPlayerUseCase> attachPlayerUseCaseProvider,
      Provider<PlayerPlayingUseCase> playerPlayingUseCaseProvider,
      Provider<MediaToDomainMapper> mediaToDomainMapperProvider,
      Provider<SubscribePlayerStateUseCase> subscribePlayerStateUseCaseProvider,
      Provider<GetDecoratedMediaUseCase> getDecoratedMediaUseCaseProvider,
      Provider<CrashlyticsTrackingUseCase> crashlyticsTrackingUseCaseProvider,
      Provider<GetCurrentPageTrackingInfoUseCase> getCurrentPageTrackingInfoUseCaseProvider,
      Provider<AnalyticsDataToDomainMapper> analyticsDataToDomainMapperProvider,
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<GetBookmarkUseCase> getBookmarkUseCaseProvider,
      Provider<SaveBookmarkUseCase> saveBookmarkUseCaseProvider,
      Provider<UpdateSeekPositionUseCase> updateSeekPositionUseCaseProvider,
      Provider<BranchEventDataToDomainMapper> branchEventDataToDomainMapperProvider,
      Provider<BranchCustomEventUseCase> branchCustomEventUseCaseProvider,
      Provider<Gson> gsonProvider) {
    this.getPlayingMediaUrlUseCaseProvider = getPlayingMediaUrlUseCaseProvider;
    this.attachPlayerUseCaseProvider = attachPlayerUseCaseProvider;
    this.playerPlayingUseCaseProvider = playerPlayingUseCaseProvider;
    this.mediaToDomainMapperProvider = mediaToDomainMapperProvider;
    this.subscribePlayerStateUseCaseProvider = subscribePlayerStateUseCaseProvider;
    this.getDecoratedMediaUseCaseProvider = getDecoratedMediaUseCaseProvider;
    this.crashlyticsTrackingUseCaseProvider = crashlyticsTrackingUseCaseProvider;
    this.getCurrentPageTrackingInfoUseCaseProvider = getCurrentPageTrackingInfoUseCaseProvider;
    this.analyticsDataToDomainMapperProvider = analyticsDataToDomainMapperProvider;
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
    this.getBookmarkUseCaseProvider = getBookmarkUseCaseProvider;
    this.saveBookmarkUseCaseProvider = saveBookmarkUseCaseProvider;
    this.updateSeekPositionUseCaseProvider = updateSeekPositionUseCaseProvider;
    this.branchEventDataToDomainMapperProvider = branchEventDataToDomainMapperProvider;
    this.branchCustomEventUseCaseProvider = branchCustomEventUseCaseProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PlayerViewModel get() {
    // Each call resolves all sixteen providers from left to right and returns a new view model. A
    // provider that throws stops the sequence, so later providers are not asked and no view model
    // is made. Nothing is cached, so repeated calls give distinct view models even when the
    // providers return the same objects.
    return newInstance(getPlayingMediaUrlUseCaseProvider.get(), attachPlayerUseCaseProvider.get(), playerPlayingUseCaseProvider.get(), mediaToDomainMapperProvider.get(), subscribePlayerStateUseCaseProvider.get(), getDecoratedMediaUseCaseProvider.get(), crashlyticsTrackingUseCaseProvider.get(), getCurrentPageTrackingInfoUseCaseProvider.get(), analyticsDataToDomainMapperProvider.get(), analyticsTrackingUseCaseProvider.get(), getBookmarkUseCaseProvider.get(), saveBookmarkUseCaseProvider.get(), updateSeekPositionUseCaseProvider.get(), branchEventDataToDomainMapperProvider.get(), branchCustomEventUseCaseProvider.get(), gsonProvider.get());
  }

  /**
   * Static shortcut to the constructor with the same parameter order, letting binding code build
   * the factory without naming the constructor. It resolves no providers.
   */
  public static PlayerViewModel_Factory create(
      Provider<GetPlayingMediaUrlUseCase> getPlayingMediaUrlUseCaseProvider,
      Provider<AttachPlayerUseCase> attachPlayerUseCaseProvider,
      Provider<PlayerPlayingUseCase> playerPlayingUseCaseProvider,
      Provider<MediaToDomainMapper> mediaToDomainMapperProvider,
      Provider<SubscribePlayerStateUseCase> subscribePlayerStateUseCaseProvider,
      Provider<GetDecoratedMediaUseCase> getDecoratedMediaUseCaseProvider,
      Provider<CrashlyticsTrackingUseCase> crashlyticsTrackingUseCaseProvider,
      Provider<GetCurrentPageTrackingInfoUseCase> getCurrentPageTrackingInfoUseCaseProvider,
      Provider<AnalyticsDataToDomainMapper> analyticsDataToDomainMapperProvider,
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<GetBookmarkUseCase> getBookmarkUseCaseProvider,
      Provider<SaveBookmarkUseCase> saveBookmarkUseCaseProvider,
      Provider<UpdateSeekPositionUseCase> updateSeekPositionUseCaseProvider,
      Provider<BranchEventDataToDomainMapper> branchEventDataToDomainMapperProvider,
      Provider<BranchCustomEventUseCase> branchCustomEventUseCaseProvider,
      Provider<Gson> gsonProvider) {
    return new PlayerViewModel_Factory(getPlayingMediaUrlUseCaseProvider, attachPlayerUseCaseProvider, playerPlayingUseCaseProvider, mediaToDomainMapperProvider, subscribePlayerStateUseCaseProvider, getDecoratedMediaUseCaseProvider, crashlyticsTrackingUseCaseProvider, getCurrentPageTrackingInfoUseCaseProvider, analyticsDataToDomainMapperProvider, analyticsTrackingUseCaseProvider, getBookmarkUseCaseProvider, saveBookmarkUseCaseProvider, updateSeekPositionUseCaseProvider, branchEventDataToDomainMapperProvider, branchCustomEventUseCaseProvider, gsonProvider);
  }

  /**
   * Builds a view model from ready collaborators without any provider, so a caller holding the
   * sixteen objects, such as a test with stubs, can build one directly. Argument order maps one to
   * one onto the PlayerViewModel constructor.
   */
  public static PlayerViewModel newInstance(GetPlayingMediaUrlUseCase getPlayingMediaUrlUseCase,
      AttachPlayerUseCase attachPlayerUseCase, PlayerPlayingUseCase playerPlayingUseCase,
      MediaToDomainMapper mediaToDomainMapper,
      SubscribePlayerStateUseCase subscribePlayerStateUseCase,
      GetDecoratedMediaUseCase getDecoratedMediaUseCase,
      CrashlyticsTrackingUseCase crashlyticsTrackingUseCase,
      GetCurrentPageTrackingInfoUseCase getCurrentPageTrackingInfoUseCase,
      AnalyticsDataToDomainMapper analyticsDataToDomainMapper,
      AnalyticsTrackingUseCase analyticsTrackingUseCase, GetBookmarkUseCase getBookmarkUseCase,
      SaveBookmarkUseCase saveBookmarkUseCase, UpdateSeekPositionUseCase updateSeekPositionUseCase,
      BranchEventDataToDomainMapper branchEventDataToDomainMapper,
      BranchCustomEventUseCase branchCustomEventUseCase, Gson gson) {
    // Arguments are passed through unchanged, so a null collaborator reaches the constructor and
    // any check is left to PlayerViewModel.
    return new PlayerViewModel(getPlayingMediaUrlUseCase, attachPlayerUseCase, playerPlayingUseCase, mediaToDomainMapper, subscribePlayerStateUseCase, getDecoratedMediaUseCase, crashlyticsTrackingUseCase, getCurrentPageTrackingInfoUseCase, analyticsDataToDomainMapper, analyticsTrackingUseCase, getBookmarkUseCase, saveBookmarkUseCase, updateSeekPositionUseCase, branchEventDataToDomainMapper, branchCustomEventUseCase, gson);
  }
}
