/*
 * Builds MediaEntityToMediaMapper objects for Dagger. create only wraps the Gson provider. Each
 * get call resolves a Gson instance from that provider and passes it through newInstance to the
 * mapper's constructor.
 */
package com.wd.mobile.core.data.player.mapper;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaEntityToMediaMapper_Factory implements Factory<MediaEntityToMediaMapper> {
  private final Provider<Gson> gsonProvider;

  public MediaEntityToMediaMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MediaEntityToMediaMapper_Factory create(Provider<Gson> gsonProvider) {
    return new MediaEntityToMediaMapper_Factory(gsonProvider);
  }

  public static MediaEntityToMediaMapper newInstance(Gson gson) {
    return new MediaEntityToMediaMapper(gson);
  }

  @Override
  public MediaEntityToMediaMapper get() {
    return newInstance(gsonProvider.get());
  }
}
