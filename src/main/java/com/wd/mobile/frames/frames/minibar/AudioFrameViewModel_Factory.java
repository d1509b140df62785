/*
 * Creates AudioFrameViewModel instances from four dependencies: a last-played-media use case, an
 * analytics tracking use case, an app-metadata use case and a params-to-presentation mapper.
 * create() or the constructor stores one provider per dependency. get() pulls a value from each
 * provider and passes them to newInstance, which calls the view model's constructor. newInstance
 * can also be called directly with values already in hand.
 */
package com.wd.mobile.frames.frames.minibar;

import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase;
import com.wd.mobile.core.domain.sharepreference.usecase.GetLastPlayedMediaUseCase;
import com.wd.mobile.frames.frames.minibar.mapper.AudioFrameParamsToPresentationMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioFrameViewModel_Factory implements Factory<AudioFrameViewModel> {
  private final Provider<GetLastPlayedMediaUseCase> getLastPlayedMediaUseCaseProvider;

  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  private final Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider;

  private final Provider<AudioFrameParamsToPresentationMapper> audioFrameParamsToPresentationMapperProvider;

  public AudioFrameViewModel_Factory(
      Provider<GetLastPlayedMediaUseCase> getLastPlayedMediaUseCaseProvider,
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider,
      Provider<AudioFrameParamsToPresentationMapper> audioFrameParamsToPresentationMapperProvider) {
    this.getLastPlayedMediaUseCaseProvider = getLastPlayedMediaUseCaseProvider;
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
    this.getAppMetaDataUseCaseProvider = getAppMetaDataUseCaseProvider;
    this.audioFrameParamsToPresentationMapperProvider = audioFrameParamsToPresentationMapperProvider;
  }

  @Override
  public AudioFrameViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in the order media,
    // analytics, metadata, mapper. If one throws, the later ones are never asked and no view model
    // is built. Each successful call yields a new view model.
    return newInstance(getLastPlayedMediaUseCaseProvider.get(), analyticsTrackingUseCaseProvider.get(), getAppMetaDataUseCaseProvider.get(), audioFrameParamsToPresentationMapperProvider.get());
  }

  public static AudioFrameViewModel_Factory create(
      Provider<GetLastPlayedMediaUseCase> getLastPlayedMediaUseCaseProvider,
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider,
      Provider<AudioFrameParamsToPresentationMapper> audioFrameParamsToPresentationMapperProvider) {
    return new AudioFrameViewModel_Factory(getLastPlayedMediaUseCaseProvider, analyticsTrackingUseCaseProvider, getAppMetaDataUseCaseProvider, audioFrameParamsToPresentationMapperProvider);
  }

  /**
   * Arguments go positionally to the AudioFrameViewModel constructor, so adding or reordering a
   * dependency means changing this method, get(), create() and the constructor together.
   */
  public static AudioFrameViewModel newInstance(
      GetLastPlayedMediaUseCase getLastPlayedMediaUseCase,
      AnalyticsTrackingUseCase analyticsTrackingUseCase,
      GetAppMetaDataUseCase getAppMetaDataUseCase,
      AudioFrameParamsToPresentationMapper audioFrameParamsToPresentationMapper) {
    return new AudioFrameViewModel(getLastPlayedMediaUseCase, analyticsTrackingUseCase, getAppMetaDataUseCase, audioFrameParamsToPresentationMapper);
  }
}
