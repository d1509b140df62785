/*
 * Creates MediaBarViewModel objects from a single MediaServiceConnection provider. create only
 * wraps the provider, get resolves it, and newInstance calls the constructor. The metadata
 * declares no qualifier or scope, so the plain MediaServiceConnection binding is used.
 */
package com.wd.mobile.frames.frames.mediabar;

import com.wd.mobile.player.common.MediaServiceConnection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MediaBarViewModel_Factory implements Factory<MediaBarViewModel> {
  private final Provider<MediaServiceConnection> mediaServiceConnectionProvider;

  public MediaBarViewModel_Factory(
      Provider<MediaServiceConnection> mediaServiceConnectionProvider) {
    this.mediaServiceConnectionProvider = mediaServiceConnectionProvider;
  }

  @Override
  public MediaBarViewModel get() {
    // The connection is looked up on every get, so whether view models share one connection
    // depends on the provider's own scoping.
    return newInstance(mediaServiceConnectionProvider.get());
  }

  public static MediaBarViewModel_Factory create(
      Provider<MediaServiceConnection> mediaServiceConnectionProvider) {
    return new MediaBarViewModel_Factory(mediaServiceConnectionProvider);
  }

  public static MediaBarViewModel newInstance(MediaServiceConnection mediaServiceConnection) {
    return new MediaBarViewModel(mediaServiceConnection);
  }
}
