/*
 * Builds a MessageOverlayViewModel from a GetAppMetaDataUseCase and a
 * MessageOverToPresentationMapper. The factory keeps providers for both. get() resolves them in
 * constructor order, and newInstance() passes them straight to the view model constructor.
 */
package com.wd.mobile.frames.frames.messageoverlay;

import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase;
import com.wd.mobile.frames.frames.messageoverlay.mapper.MessageOverToPresentationMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MessageOverlayViewModel_Factory implements Factory<MessageOverlayViewModel> {
  private final Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider;

  /**
   * The mapper's own factory builds a new mapper on each call, so unless this provider is scoped,
   * each view model gets its own mapper.
   */
  private final Provider<MessageOverToPresentationMapper> messageOverToPresentationMapperProvider;

  public MessageOverlayViewModel_Factory(
      Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider,
      Provider<MessageOverToPresentationMapper> messageOverToPresentationMapperProvider) {
    this.getAppMetaDataUseCaseProvider = getAppMetaDataUseCaseProvider;
    this.messageOverToPresentationMapperProvider = messageOverToPresentationMapperProvider;
  }

  @Override
  public MessageOverlayViewModel get() {
    // Each call resolves both providers again and returns a new view model; this factory caches
    // nothing.
    return newInstance(getAppMetaDataUseCaseProvider.get(), messageOverToPresentationMapperProvider.get());
  }

  public static MessageOverlayViewModel_Factory create(
      Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider,
      Provider<MessageOverToPresentationMapper> messageOverToPresentationMapperProvider) {
    return new MessageOverlayViewModel_Factory(getAppMetaDataUseCaseProvider, messageOverToPresentationMapperProvider);
  }

  public static MessageOverlayViewModel newInstance(GetAppMetaDataUseCase getAppMetaDataUseCase,
      MessageOverToPresentationMapper messageOverToPresentationMapper) {
    return new MessageOverlayViewModel(getAppMetaDataUseCase, messageOverToPresentationMapper);
  }
}
