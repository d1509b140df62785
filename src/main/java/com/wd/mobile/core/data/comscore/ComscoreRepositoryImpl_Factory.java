/*
 * Builds ComscoreRepositoryImpl for Dagger from two providers, a Context and a
 * ComscoreControlProvider. Unlike the no-argument factories, create() makes a new factory on each
 * call, and get() pulls both dependencies only when a repository is built.
 */
package com.wd.mobile.core.data.comscore;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ComscoreRepositoryImpl_Factory implements Factory<ComscoreRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ComscoreControlProvider> comscoreControlProvider;

  public ComscoreRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<ComscoreControlProvider> comscoreControlProvider) {
    this.contextProvider = contextProvider;
    this.comscoreControlProvider = comscoreControlProvider;
  }

  @Override
  public ComscoreRepositoryImpl get() {
    // Java evaluates the arguments left to right, so the Context provider runs first. If either
    // get() throws, no repository is built.
    return newInstance(contextProvider.get(), comscoreControlProvider.get());
  }

  public static ComscoreRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<ComscoreControlProvider> comscoreControlProvider) {
    return new ComscoreRepositoryImpl_Factory(contextProvider, comscoreControlProvider);
  }

  public static ComscoreRepositoryImpl newInstance(Context context,
      ComscoreControlProvider comscoreControlProvider) {
    return new ComscoreRepositoryImpl(context, comscoreControlProvider);
  }
}
