/*
 * Supplies PodcastUiProviderImpl objects without dependencies. create always hands out one shared
 * factory instance, yet each get or newInstance call constructs a separate PodcastUiProviderImpl.
 */
package com.zensario.tsliveen.frames.podcast;

import dagger.internal.Factory;

public final class PodcastUiProviderImpl_Factory implements Factory<PodcastUiProviderImpl> {
  @Override
  public PodcastUiProviderImpl get() {
    return newInstance();
  }

  public static PodcastUiProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PodcastUiProviderImpl newInstance() {
    return new PodcastUiProviderImpl();
  }

  private static final class InstanceHolder {
    private static final PodcastUiProviderImpl_Factory INSTANCE = new PodcastUiProviderImpl_Factory();
  }
}
