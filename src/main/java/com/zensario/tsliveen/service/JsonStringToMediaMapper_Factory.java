/*
 * Builds JsonStringToMediaMapper objects for the dependency graph, each from a Gson taken from the
 * stored provider. The service uses this mapper to turn the last played media JSON into Media.
 */
package com.zensario.tsliveen.service;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JsonStringToMediaMapper_Factory implements Factory<JsonStringToMediaMapper> {
  private final Provider<Gson> gsonProvider;

  public JsonStringToMediaMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public JsonStringToMediaMapper get() {
    // Every get call asks the provider for a Gson and builds a new mapper.
    return newInstance(gsonProvider.get());
  }

  public static JsonStringToMediaMapper_Factory create(Provider<Gson> gsonProvider) {
    return new JsonStringToMediaMapper_Factory(gsonProvider);
  }

  public static JsonStringToMediaMapper newInstance(Gson gson) {
    return new JsonStringToMediaMapper(gson);
  }
}
