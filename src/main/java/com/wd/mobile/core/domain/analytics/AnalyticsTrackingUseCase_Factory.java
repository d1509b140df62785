/*
 * Creates AnalyticsTrackingUseCase objects for Dagger from eight providers: an analytics
 * repository, user, advertising id, email verification status, Android Auto connection, an Android
 * Context, consent info and a dispatcher. create stores the providers, and each get() resolves all
 * eight in constructor order and hands them to newInstance, which invokes the constructor. Nothing
 * is cached in this factory, so every get() produces a new use case.
 */
package com.wd.mobile.core.domain.analytics;

import android.content.Context;

import com.wd.mobile.core.domain.aaid.usecase.GoogleAdvertisementIdUseCase;
import com.wd.mobile.core.domain.analytics.repository.AnalyticsRepository;
import com.wd.mobile.core.domain.androidauto.AndroidAutoConnectionUseCase;
import com.wd.mobile.core.domain.sharepreference.usecase.ConsentInfoProvider;
import com.wd.mobile.core.domain.sharepreference.usecase.GetEmailVerificationStatusUseCase;
import com.wd.mobile.core.domain.user.usecase.UserUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The binding is unscoped. The qualifier metadata records IoDispatcher as the qualifier on one
 * dependency, which decides which CoroutineDispatcher binding Dagger matches.
 */
@ScopeMetadata
@QualifierMetadata("com.wd.mobile.core.di.IoDispatcher")
@DaggerGenerated
public final class AnalyticsTrackingUseCase_Factory implements Factory<AnalyticsTrackingUseCase> {
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<GoogleAdvertisementIdUseCase> googleAdvertisementIdUseCaseProvider;

  private final Provider<GetEmailVerificationStatusUseCase> getEmailVerificationStatusUseCaseProvider;

  private final Provider<AndroidAutoConnectionUseCase> androidAutoConnectionUseCaseProvider;

  /**
   * The Context comes from the graph like any other dependency, so which Context the use case
   * receives is set by that binding, not by this factory.
   */
  private final Provider<Context> contextProvider;

  /**
   * Despite its name, this field is a Provider of ConsentInfoProvider. get() unwraps it once per
   * call to obtain the ConsentInfoProvider passed to the constructor.
   */
  private final Provider<ConsentInfoProvider> consentInfoProvider;

  /**
   * The dispatcher is the last argument, matching the constructor's final parameter.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AnalyticsTrackingUseCase_Factory(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<GoogleAdvertisementIdUseCase> googleAdvertisementIdUseCaseProvider,
      Provider<GetEmailVerificationStatusUseCase> getEmailVerificationStatusUseCaseProvider,
      Provider<AndroidAutoConnectionUseCase> androidAutoConnectionUseCaseProvider,
      Provider<Context> contextProvider, Provider<ConsentInfoProvider> consentInfoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.googleAdvertisementIdUseCaseProvider = googleAdvertisementIdUseCaseProvider;
    this.getEmailVerificationStatusUseCaseProvider = getEmailVerificationStatusUseCaseProvider;
    this.androidAutoConnectionUseCaseProvider = androidAutoConnectionUseCaseProvider;
    this.contextProvider = contextProvider;
    this.consentInfoProvider = consentInfoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AnalyticsTrackingUseCase get() {
    // All eight providers are invoked left to right on each call. Because every parameter type
    // differs, a misordered argument list fails to compile instead of silently swapping values.
    return newInstance(analyticsRepositoryProvider.get(), userUseCaseProvider.get(), googleAdvertisementIdUseCaseProvider.get(), getEmailVerificationStatusUseCaseProvider.get(), androidAutoConnectionUseCaseProvider.get(), contextProvider.get(), consentInfoProvider.get(), dispatcherProvider.get());
  }

  /**
   * Only wraps the providers. No dependency is resolved until get() is called, so a failing
   * binding surfaces then, not here.
   */
  public static AnalyticsTrackingUseCase_Factory create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<GoogleAdvertisementIdUseCase> googleAdvertisementIdUseCaseProvider,
      Provider<GetEmailVerificationStatusUseCase> getEmailVerificationStatusUseCaseProvider,
      Provider<AndroidAutoConnectionUseCase> androidAutoConnectionUseCaseProvider,
      Provider<Context> contextProvider, Provider<ConsentInfoProvider> consentInfoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AnalyticsTrackingUseCase_Factory(analyticsRepositoryProvider, userUseCaseProvider, googleAdvertisementIdUseCaseProvider, getEmailVerificationStatusUseCaseProvider, androidAutoConnectionUseCaseProvider, contextProvider, consentInfoProvider, dispatcherProvider);
  }

  /**
   * Skips the providers entirely and takes already built values in the same order as the
   * constructor. This lets a caller holding concrete dependencies build the use case directly.
   */
  public static AnalyticsTrackingUseCase newInstance(AnalyticsRepository analyticsRepository,
      UserUseCase userUseCase, GoogleAdvertisementIdUseCase googleAdvertisementIdUseCase,
      GetEmailVerificationStatusUseCase getEmailVerificationStatusUseCase,
      AndroidAutoConnectionUseCase androidAutoConnectionUseCase, Context context,
      ConsentInfoProvider consentInfoProvider, CoroutineDispatcher dispatcher) {
    return new AnalyticsTrackingUseCase(analyticsRepository, userUseCase, googleAdvertisementIdUseCase, getEmailVerificationStatusUseCase, androidAutoConnectionUseCase, context, consentInfoProvider, dispatcher);
  }
}
