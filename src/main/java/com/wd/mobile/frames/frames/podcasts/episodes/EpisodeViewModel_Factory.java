/*
 * Builds EpisodeViewModel instances for Dagger's javax.inject.Provider model. The factory holds a
 * provider of MediaServiceConnection. get() fetches a connection from that provider each time it
 * is called and passes it to newInstance, which calls the EpisodeViewModel constructor.
 */
package com.wd.mobile.frames.frames.podcasts.episodes;

import com.wd.mobile.player.common.MediaServiceConnection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EpisodeViewModel_Factory implements Factory<EpisodeViewModel> {
  /**
   * The connection is read lazily through this provider, at each get() call rather than at
   * construction.
   */
  private final Provider<MediaServiceConnection> mediaServiceConnectionProvider;

  public EpisodeViewModel_Factory(
      Provider<MediaServiceConnection> mediaServiceConnectionProvider) {
    this.mediaServiceConnectionProvider = mediaServiceConnectionProvider;
  }

  @Override
  public EpisodeViewModel get() {
    return newInstance(mediaServiceConnectionProvider.get());
  }

  public static EpisodeViewModel_Factory create(
      Provider<MediaServiceConnection> mediaServiceConnectionProvider) {
    return new EpisodeViewModel_Factory(mediaServiceConnectionProvider);
  }

  /**
   * This can be called directly with a ready connection, without building a factory or provider.
   */
  public static EpisodeViewModel newInstance(MediaServiceConnection mediaServiceConnection) {
    return new EpisodeViewModel(mediaServiceConnection);
  }
}
