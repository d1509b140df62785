/*
 * Fills the analyticsTrackingUseCase and dispatcher fields of an AnalyticsTrackingActionInjectable
 * that already exists, rather than constructing one. injectMembers fetches one value from each
 * provider and hands it to the static setters, which write the fields directly. The dispatcher is
 * the binding carrying the MainDispatcher qualifier. The static setters can also be called on
 * their own with values obtained elsewhere.
 */
package com.wd.mobile.frames.actions;

import com.wd.mobile.core.di.MainDispatcher;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@QualifierMetadata("com.wd.mobile.core.di.MainDispatcher")
@DaggerGenerated
public final class AnalyticsTrackingActionInjectable_MembersInjector implements MembersInjector<AnalyticsTrackingActionInjectable> {
  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AnalyticsTrackingActionInjectable_MembersInjector(
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<AnalyticsTrackingActionInjectable> create(
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AnalyticsTrackingActionInjectable_MembersInjector(analyticsTrackingUseCaseProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(AnalyticsTrackingActionInjectable instance) {
    // The use case is assigned before the dispatcher. Both providers are queried on every call, so
    // two injected instances can receive different objects when the providers are unscoped.
    injectAnalyticsTrackingUseCase(instance, analyticsTrackingUseCaseProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
  }

  @InjectedFieldSignature("com.wd.mobile.frames.actions.AnalyticsTrackingActionInjectable.analyticsTrackingUseCase")
  public static void injectAnalyticsTrackingUseCase(AnalyticsTrackingActionInjectable instance,
      AnalyticsTrackingUseCase analyticsTrackingUseCase) {
    // Assigns the field directly from another class, so the field must stay non-private and
    // visible within this package.
    instance.analyticsTrackingUseCase = analyticsTrackingUseCase;
  }

  /**
   * The qualifier selects which CoroutineDispatcher binding the container supplies for this field
   * when several are registered.
   */
  @MainDispatcher
  @InjectedFieldSignature("com.wd.mobile.frames.actions.AnalyticsTrackingActionInjectable.dispatcher")
  public static void injectDispatcher(AnalyticsTrackingActionInjectable instance,
      CoroutineDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
