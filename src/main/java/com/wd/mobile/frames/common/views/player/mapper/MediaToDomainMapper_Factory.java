/*
 * Builds MediaToDomainMapper objects for Dagger, passing each one a Gson taken from the injected
 * provider; create() makes a new factory on every call instead of sharing one.
 */
package com.wd.mobile.frames.common.views.player.mapper;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaToDomainMapper_Factory implements Factory<MediaToDomainMapper> {
  private final Provider<Gson> gsonProvider;

  public MediaToDomainMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MediaToDomainMapper get() {
    // The provider is read on every get(), so whether mappers share one Gson depends on that
    // provider's scoping.
    return newInstance(gsonProvider.get());
  }

  public static MediaToDomainMapper_Factory create(Provider<Gson> gsonProvider) {
    return new MediaToDomainMapper_Factory(gsonProvider);
  }

  public static MediaToDomainMapper newInstance(Gson gson) {
    return new MediaToDomainMapper(gson);
  }
}
