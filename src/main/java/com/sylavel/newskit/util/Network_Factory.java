/*
 * Dagger factory that creates a Network from the Application given by its provider. get reads the
 * provider and builds a new Network on every call, and newInstance builds one directly from an
 * Application.
 */
package com.sylavel.newskit.util;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Network_Factory implements Factory<Network> {
  private final Provider<Application> contextProvider;

  public Network_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Network get() {
    return newInstance(contextProvider.get());
  }

  public static Network_Factory create(Provider<Application> contextProvider) {
    return new Network_Factory(contextProvider);
  }

  public static Network newInstance(Application context) {
    return new Network(context);
  }
}
