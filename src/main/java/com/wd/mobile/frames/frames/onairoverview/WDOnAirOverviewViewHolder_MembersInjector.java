/*
 * Fills the framePramsToPresentationMapper field of a WDOnAirOverviewViewHolder that has already
 * been created. On each injectMembers call, the provider given at construction is asked for a
 * mapper. The static inject method then writes that mapper straight into the holder's field.
 */
package com.wd.mobile.frames.frames.onairoverview;

import com.wd.mobile.frames.frames.onairoverview.mapper.WDOnAirParamsToPresentationMapper;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WDOnAirOverviewViewHolder_MembersInjector implements MembersInjector<WDOnAirOverviewViewHolder> {
  private final Provider<WDOnAirParamsToPresentationMapper> framePramsToPresentationMapperProvider;

  public WDOnAirOverviewViewHolder_MembersInjector(
      Provider<WDOnAirParamsToPresentationMapper> framePramsToPresentationMapperProvider) {
    this.framePramsToPresentationMapperProvider = framePramsToPresentationMapperProvider;
  }

  public static MembersInjector<WDOnAirOverviewViewHolder> create(
      Provider<WDOnAirParamsToPresentationMapper> framePramsToPresentationMapperProvider) {
    return new WDOnAirOverviewViewHolder_MembersInjector(framePramsToPresentationMapperProvider);
  }

  /**
   * Assigns the field directly, so it needs access to that field of the holder; the annotation
   * records which field is set.
   */
  @InjectedFieldSignature("com.wd.mobile.frames.frames.onairoverview.WDOnAirOverviewViewHolder.framePramsToPresentationMapper")
  public static void injectFramePramsToPresentationMapper(WDOnAirOverviewViewHolder instance,
      WDOnAirParamsToPresentationMapper framePramsToPresentationMapper) {
    instance.framePramsToPresentationMapper = framePramsToPresentationMapper;
  }

  @Override
  public void injectMembers(WDOnAirOverviewViewHolder instance) {
    // The provider is queried once per holder, so each injected holder receives whatever instance
    // the provider returns at that moment.
    injectFramePramsToPresentationMapper(instance, framePramsToPresentationMapperProvider.get());
  }
}
