/*
 * Injects two dependencies into a WDLiveGameViewHolder. The app metadata use case is written
 * through the WDFrameViewHolder injector, and the media service connection through this class's
 * own static setter. The providers are stored on construction and read only when injectMembers
 * runs.
 */
package com.wd.mobile.frames.frames.livegame;

import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase;
import com.wd.mobile.frames.common.tools.WDFrameViewHolder_MembersInjector;
import com.wd.mobile.player.common.MediaServiceConnection;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WDLiveGameViewHolder_MembersInjector implements MembersInjector<WDLiveGameViewHolder> {
  private final Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider;

  private final Provider<MediaServiceConnection> mediaServiceConnectionProvider;

  // Only stores the two providers; neither is asked for a value until injectMembers.
  public WDLiveGameViewHolder_MembersInjector(
      Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider) {
    this.getAppMetaDataUseCaseProvider = getAppMetaDataUseCaseProvider;
    this.mediaServiceConnectionProvider = mediaServiceConnectionProvider;
  }

  public static MembersInjector<WDLiveGameViewHolder> create(
      Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider) {
    return new WDLiveGameViewHolder_MembersInjector(getAppMetaDataUseCaseProvider, mediaServiceConnectionProvider);
  }

  // Each call asks both providers again, so injecting twice replaces both fields.
  @Override
  public void injectMembers(WDLiveGameViewHolder instance) {
    // Uses the same WDFrameViewHolder path as the on-air holder's injector.
    WDFrameViewHolder_MembersInjector.injectGetAppMetaDataUseCase(instance, getAppMetaDataUseCaseProvider.get());
    injectMediaServiceConnection(instance, mediaServiceConnectionProvider.get());
  }

  // Writes the field directly, so a caller can set the connection on its own without a provider.
  @InjectedFieldSignature("com.wd.mobile.frames.frames.livegame.WDLiveGameViewHolder.mediaServiceConnection")
  public static void injectMediaServiceConnection(WDLiveGameViewHolder instance,
      MediaServiceConnection mediaServiceConnection) {
    instance.mediaServiceConnection = mediaServiceConnection;
  }
}
