/*
 * Builds TheaterMetadataToTheaterUiModelMapper instances for injection. The Context comes from the
 * provider stored at construction. Each get() call fetches a fresh value from that provider and
 * constructs a new mapper, so two calls yield two distinct mapper objects, and this class holds no
 * mapper itself.
 */
package com.zensario.tsliveen.ui.baseactivity.mapper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class TheaterMetadataToTheaterUiModelMapper_Factory implements Factory<TheaterMetadataToTheaterUiModelMapper> {
  private final Provider<Context> contextProvider;

  public TheaterMetadataToTheaterUiModelMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TheaterMetadataToTheaterUiModelMapper get() {
    // Delegates to newInstance, keeping the single place where the mapper's constructor is called.
    return newInstance(contextProvider.get());
  }

  public static TheaterMetadataToTheaterUiModelMapper_Factory create(
      Provider<Context> contextProvider) {
    return new TheaterMetadataToTheaterUiModelMapper_Factory(contextProvider);
  }

  // Allows direct construction from an existing Context, such as in tests, without going through a
  // Provider.
  public static TheaterMetadataToTheaterUiModelMapper newInstance(Context context) {
    return new TheaterMetadataToTheaterUiModelMapper(context);
  }
}
