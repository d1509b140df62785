/*
 * Injects four dependencies into a WDOnAirOverviewFrameViewHolder, each pulled from its own
 * Provider. The constructor or create stores the providers, and injectMembers then fetches one
 * value from each and writes it to the holder. The app metadata use case is written through the
 * WDFrameViewHolder injector, and the other three through this class's static setters. Whether a
 * fetch returns a shared or a fresh object depends on how each Provider is bound.
 */
package com.wd.mobile.frames.frames.home;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase;
import com.wd.mobile.frames.common.tools.WDFrameViewHolder_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WDOnAirOverviewFrameViewHolder_MembersInjector implements MembersInjector<WDOnAirOverviewFrameViewHolder> {
  // Used only for the field handled by the WDFrameViewHolder injector, not by a setter in this
  // class.
  private final Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider;

  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WDOnAirOverviewFrameViewHolder_MembersInjector(
      Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider,
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<Gson> gsonProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.getAppMetaDataUseCaseProvider = getAppMetaDataUseCaseProvider;
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
    this.gsonProvider = gsonProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Same as the constructor; both store the providers without calling get(), so nothing is
  // resolved until injectMembers runs.
  public static MembersInjector<WDOnAirOverviewFrameViewHolder> create(
      Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider,
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<Gson> gsonProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WDOnAirOverviewFrameViewHolder_MembersInjector(getAppMetaDataUseCaseProvider, analyticsTrackingUseCaseProvider, gsonProvider, viewModelFactoryProvider);
  }

  // Calls get() on every provider each time it is invoked, so injecting the same holder twice
  // replaces all four values.
  @Override
  public void injectMembers(WDOnAirOverviewFrameViewHolder instance) {
    // Delegates to the WDFrameViewHolder injector, so this field is set the same way for every
    // holder that uses that injector.
    WDFrameViewHolder_MembersInjector.injectGetAppMetaDataUseCase(instance, getAppMetaDataUseCaseProvider.get());
    injectAnalyticsTrackingUseCase(instance, analyticsTrackingUseCaseProvider.get());
    injectGson(instance, gsonProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // These static setters assign package-visible fields directly, so each can also set one
  // dependency on a holder without the providers.
  @InjectedFieldSignature("com.wd.mobile.frames.frames.home.WDOnAirOverviewFrameViewHolder.analyticsTrackingUseCase")
  public static void injectAnalyticsTrackingUseCase(WDOnAirOverviewFrameViewHolder instance,
      AnalyticsTrackingUseCase analyticsTrackingUseCase) {
    instance.analyticsTrackingUseCase = analyticsTrackingUseCase;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.home.WDOnAirOverviewFrameViewHolder.gson")
  public static void injectGson(WDOnAirOverviewFrameViewHolder instance, Gson gson) {
    instance.gson = gson;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.home.WDOnAirOverviewFrameViewHolder.viewModelFactory")
  public static void injectViewModelFactory(WDOnAirOverviewFrameViewHolder instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
