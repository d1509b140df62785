/*
 * Fills the credentialsRepository and analyticsTrackingUseCase fields of an existing WDWebActivity
 * from two providers. injectMembers resolves each provider once and assigns the fields in a fixed
 * order, while the static inject methods let a caller set either field on its own. The activity is
 * not created here, so it must already exist when injection runs.
 */
package com.zensario.tsliveen.ui.web;

import com.zensario.login.data.CredentialsRepository;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WDWebActivity_MembersInjector implements MembersInjector<WDWebActivity> {
  /**
   * Asked once per injectMembers call, so two activities may get two different repositories unless
   * the provider itself shares one.
   */
  private final Provider<CredentialsRepository> credentialsRepositoryProvider;

  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  public WDWebActivity_MembersInjector(
      Provider<CredentialsRepository> credentialsRepositoryProvider,
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider) {
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
  }

  public static MembersInjector<WDWebActivity> create(
      Provider<CredentialsRepository> credentialsRepositoryProvider,
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider) {
    return new WDWebActivity_MembersInjector(credentialsRepositoryProvider, analyticsTrackingUseCaseProvider);
  }

  @Override
  public void injectMembers(WDWebActivity instance) {
    // The credentials field is set before the analytics field; if the analytics provider throws,
    // the activity keeps the credentials value but not the analytics one.
    injectCredentialsRepository(instance, credentialsRepositoryProvider.get());
    injectAnalyticsTrackingUseCase(instance, analyticsTrackingUseCaseProvider.get());
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.web.WDWebActivity.credentialsRepository")
  public static void injectCredentialsRepository(WDWebActivity instance,
      CredentialsRepository credentialsRepository) {
    // Plain field assignment, so the field must be reachable from this package, and a null
    // instance throws NullPointerException.
    instance.credentialsRepository = credentialsRepository;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.web.WDWebActivity.analyticsTrackingUseCase")
  public static void injectAnalyticsTrackingUseCase(WDWebActivity instance,
      AnalyticsTrackingUseCase analyticsTrackingUseCase) {
    // Overwrites any earlier value without checking it.
    instance.analyticsTrackingUseCase = analyticsTrackingUseCase;
  }
}
