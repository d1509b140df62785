/*
 * Builds AlexaUrlProviderImpl objects from two providers: get() pulls a Context and an
 * AnalyticsRepository and hands them to newInstance, which calls the constructor. create() wraps
 * the providers, and newInstance serves callers that already hold both values.
 */
package com.zensario.tsliveen.alexa;

import android.content.Context;

import com.wd.mobile.core.domain.analytics.repository.AnalyticsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope is only recorded here; the factory keeps no instance, so each get() call
 * builds a new object.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AlexaUrlProviderImpl_Factory implements Factory<AlexaUrlProviderImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public AlexaUrlProviderImpl_Factory(Provider<Context> contextProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public AlexaUrlProviderImpl get() {
    // The Context is fetched before the repository, matching the constructor's parameter order.
    return newInstance(contextProvider.get(), analyticsRepositoryProvider.get());
  }

  public static AlexaUrlProviderImpl_Factory create(Provider<Context> contextProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new AlexaUrlProviderImpl_Factory(contextProvider, analyticsRepositoryProvider);
  }

  public static AlexaUrlProviderImpl newInstance(Context context,
      AnalyticsRepository analyticsRepository) {
    return new AlexaUrlProviderImpl(context, analyticsRepository);
  }
}
