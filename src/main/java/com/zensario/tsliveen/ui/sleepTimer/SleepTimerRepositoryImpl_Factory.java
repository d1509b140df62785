/*
 * Creates a SleepTimerRepositoryImpl from a single MediaServiceConnection held behind a Provider.
 * The provider is stored at construction and resolved on each get(), which delegates to
 * newInstance.
 */
package com.zensario.tsliveen.ui.sleepTimer;

import com.wd.mobile.player.common.MediaServiceConnection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SleepTimerRepositoryImpl_Factory implements Factory<SleepTimerRepositoryImpl> {
  private final Provider<MediaServiceConnection> mediaServiceConnectionProvider;

  public SleepTimerRepositoryImpl_Factory(
      Provider<MediaServiceConnection> mediaServiceConnectionProvider) {
    this.mediaServiceConnectionProvider = mediaServiceConnectionProvider;
  }

  /**
   * Resolves the connection at call time, so each call constructs a new repository, even if the
   * provider returns the same connection object each time.
   */
  @Override
  public SleepTimerRepositoryImpl get() {
    return newInstance(mediaServiceConnectionProvider.get());
  }

  public static SleepTimerRepositoryImpl_Factory create(
      Provider<MediaServiceConnection> mediaServiceConnectionProvider) {
    return new SleepTimerRepositoryImpl_Factory(mediaServiceConnectionProvider);
  }

  /**
   * Builds the repository from a connection already in hand, with no Provider involved; the value
   * is passed on unchanged.
   */
  public static SleepTimerRepositoryImpl newInstance(
      MediaServiceConnection mediaServiceConnection) {
    return new SleepTimerRepositoryImpl(mediaServiceConnection);
  }
}
