/*
 * Supplies PlayControlUseCase instances built from three collaborators: the transport-controls
 * getter, the play use case and the stop use case. get() resolves each provider and hands the
 * results to newInstance, which calls the constructor. The factory itself caches nothing, so any
 * reuse of instances comes from how it is bound.
 */
package com.wd.mobile.frames.frames.home;

import com.wd.mobile.media.domain.usecase.GetMediaTransportControlsUseCase;
import com.wd.mobile.media.domain.usecase.PlayMediaUseCase;
import com.wd.mobile.media.domain.usecase.StopMediaUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope list is empty, which marks the binding as unscoped at this level.
 */
@ScopeMetadata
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
public final class PlayControlUseCase_Factory implements Factory<PlayControlUseCase> {
  private final Provider<GetMediaTransportControlsUseCase> mediaTransportControlsUseCaseProvider;

  private final Provider<PlayMediaUseCase> playMediaUseCaseProvider;

  private final Provider<StopMediaUseCase> stopMediaUseCaseProvider;

  // Keeps the three providers unresolved until get() is called.
  public PlayControlUseCase_Factory(
      Provider<GetMediaTransportControlsUseCase> mediaTransportControlsUseCaseProvider,
      Provider<PlayMediaUseCase> playMediaUseCaseProvider,
      Provider<StopMediaUseCase> stopMediaUseCaseProvider) {
    this.mediaTransportControlsUseCaseProvider = mediaTransportControlsUseCaseProvider;
    this.playMediaUseCaseProvider = playMediaUseCaseProvider;
    this.stopMediaUseCaseProvider = stopMediaUseCaseProvider;
  }

  // Resolves the providers left to right on every call and builds a new object each time.
  @Override
  public PlayControlUseCase get() {
    return newInstance(mediaTransportControlsUseCaseProvider.get(), playMediaUseCaseProvider.get(), stopMediaUseCaseProvider.get());
  }

  public static PlayControlUseCase_Factory create(
      Provider<GetMediaTransportControlsUseCase> mediaTransportControlsUseCaseProvider,
      Provider<PlayMediaUseCase> playMediaUseCaseProvider,
      Provider<StopMediaUseCase> stopMediaUseCaseProvider) {
    return new PlayControlUseCase_Factory(mediaTransportControlsUseCaseProvider, playMediaUseCaseProvider, stopMediaUseCaseProvider);
  }

  // Lets callers that already hold the three use cases build the object directly, skipping the
  // providers.
  public static PlayControlUseCase newInstance(
      GetMediaTransportControlsUseCase mediaTransportControlsUseCase,
      PlayMediaUseCase playMediaUseCase, StopMediaUseCase stopMediaUseCase) {
    return new PlayControlUseCase(mediaTransportControlsUseCase, playMediaUseCase, stopMediaUseCase);
  }
}
