/*
 * Sets the four injected dependencies of an already constructed
 * WDPushNotificationsSwitchItemViewHolder: app metadata, a ViewModelProvider.Factory, analytics
 * tracking and the user preferences repository. The constructor and create only store the
 * providers. injectMembers resolves each provider with get() and passes the value to a static
 * setter that assigns the holder's field directly. App metadata is written via
 * WDFrameViewHolder_MembersInjector's setter, and the other three through the public static
 * setters here.
 */
package com.wd.mobile.frames.frames.pushnotifications;

import androidx.lifecycle.ViewModelProvider;

import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;
import com.wd.mobile.frames.common.tools.WDFrameViewHolder_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WDPushNotificationsSwitchItemViewHolder_MembersInjector implements MembersInjector<WDPushNotificationsSwitchItemViewHolder> {
  /**
   * Providers are kept without null checks; a null one surfaces only as a NullPointerException
   * when injectMembers calls get().
   */
  private final Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider;

  /**
   * Typed as the general ViewModelProvider.Factory interface rather than a concrete factory, so
   * the holder receives whatever binding the graph maps to that type.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public WDPushNotificationsSwitchItemViewHolder_MembersInjector(
      Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.getAppMetaDataUseCaseProvider = getAppMetaDataUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  /**
   * Same result as the constructor, but returned as the MembersInjector interface type.
   */
  public static MembersInjector<WDPushNotificationsSwitchItemViewHolder> create(
      Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new WDPushNotificationsSwitchItemViewHolder_MembersInjector(getAppMetaDataUseCaseProvider, viewModelFactoryProvider, analyticsTrackingUseCaseProvider, userPreferencesRepositoryProvider);
  }

  /**
   * Order matters on failure: if a provider's get() throws, the fields set after it, down to the
   * user preferences repository, remain unassigned. A second call overwrites all four fields with
   * newly requested values.
   */
  @Override
  public void injectMembers(WDPushNotificationsSwitchItemViewHolder instance) {
    // Uses another injector's static setter for the app-metadata field, so this line depends on
    // that setter's signature.
    WDFrameViewHolder_MembersInjector.injectGetAppMetaDataUseCase(instance, getAppMetaDataUseCaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAnalyticsTrackingUseCase(instance, analyticsTrackingUseCaseProvider.get());
    injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
  }

  /**
   * Assigns without a null check and overwrites any previous value, so calling it after
   * injectMembers replaces the stored factory.
   */
  @InjectedFieldSignature("com.wd.mobile.frames.frames.pushnotifications.WDPushNotificationsSwitchItemViewHolder.viewModelFactory")
  public static void injectViewModelFactory(WDPushNotificationsSwitchItemViewHolder instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.pushnotifications.WDPushNotificationsSwitchItemViewHolder.analyticsTrackingUseCase")
  public static void injectAnalyticsTrackingUseCase(
      WDPushNotificationsSwitchItemViewHolder instance,
      AnalyticsTrackingUseCase analyticsTrackingUseCase) {
    instance.analyticsTrackingUseCase = analyticsTrackingUseCase;
  }

  /**
   * The field written here must be visible from this package, because the setter assigns it from
   * outside the holder class.
   */
  @InjectedFieldSignature("com.wd.mobile.frames.frames.pushnotifications.WDPushNotificationsSwitchItemViewHolder.userPreferencesRepository")
  public static void injectUserPreferencesRepository(
      WDPushNotificationsSwitchItemViewHolder instance,
      UserPreferencesRepository userPreferencesRepository) {
    instance.userPreferencesRepository = userPreferencesRepository;
  }
}
