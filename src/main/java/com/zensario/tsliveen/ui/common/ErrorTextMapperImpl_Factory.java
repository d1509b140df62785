/*
 * Supplies ErrorTextMapperImpl instances to the dependency graph, creating each one from a Context
 * taken from a Provider. The Singleton scope appears here only as metadata, and get builds a new
 * mapper on every call.
 */
package com.zensario.tsliveen.ui.common;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ErrorTextMapperImpl_Factory implements Factory<ErrorTextMapperImpl> {
  private final Provider<Context> contextProvider;

  public ErrorTextMapperImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorTextMapperImpl get() {
    // The Context is fetched when get runs, not when the factory is constructed.
    return newInstance(contextProvider.get());
  }

  public static ErrorTextMapperImpl_Factory create(Provider<Context> contextProvider) {
    return new ErrorTextMapperImpl_Factory(contextProvider);
  }

  public static ErrorTextMapperImpl newInstance(Context context) {
    return new ErrorTextMapperImpl(context);
  }
}
