/*
 * Fills the four injected fields of a WDLiveStationsFrameViewHolder that already exists.
 * injectMembers pulls one value from each stored provider and hands it to a static setter, which
 * writes the matching field directly. The static setters can also be called on their own to set a
 * single field.
 */
package com.wd.mobile.frames.frames.stations;

import androidx.lifecycle.ViewModelProvider;

import com.news.screens.ui.tools.ImageLoader;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WDLiveStationsFrameViewHolder_MembersInjector implements MembersInjector<WDLiveStationsFrameViewHolder> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider;

  private final Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider;

  /**
   * This is a provider of the general AndroidX ViewModelProvider.Factory type, not of a factory
   * tied to one view model class.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The providers are only stored here; nothing is fetched until injectMembers runs.
   */
  public WDLiveStationsFrameViewHolder_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsTrackingUseCaseProvider = analyticsTrackingUseCaseProvider;
    this.getAppMetaDataUseCaseProvider = getAppMetaDataUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WDLiveStationsFrameViewHolder> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AnalyticsTrackingUseCase> analyticsTrackingUseCaseProvider,
      Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WDLiveStationsFrameViewHolder_MembersInjector(imageLoaderProvider, analyticsTrackingUseCaseProvider, getAppMetaDataUseCaseProvider, viewModelFactoryProvider);
  }

  /**
   * The fields are written in a fixed order, with one provider call per field. Each call fetches
   * fresh values from the providers, so injecting the same holder twice overwrites every field. If
   * a provider throws, the fields set before it stay set and the later ones keep their old values.
   */
  @Override
  public void injectMembers(WDLiveStationsFrameViewHolder instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAnalyticsTrackingUseCase(instance, analyticsTrackingUseCaseProvider.get());
    injectGetAppMetaDataUseCase(instance, getAppMetaDataUseCaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Each setter assigns the field directly, so the holder's injected fields must be visible to
   * this class, which sits in the same package.
   */
  @InjectedFieldSignature("com.wd.mobile.frames.frames.stations.WDLiveStationsFrameViewHolder.imageLoader")
  public static void injectImageLoader(WDLiveStationsFrameViewHolder instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.stations.WDLiveStationsFrameViewHolder.analyticsTrackingUseCase")
  public static void injectAnalyticsTrackingUseCase(WDLiveStationsFrameViewHolder instance,
      AnalyticsTrackingUseCase analyticsTrackingUseCase) {
    instance.analyticsTrackingUseCase = analyticsTrackingUseCase;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.stations.WDLiveStationsFrameViewHolder.getAppMetaDataUseCase")
  public static void injectGetAppMetaDataUseCase(WDLiveStationsFrameViewHolder instance,
      GetAppMetaDataUseCase getAppMetaDataUseCase) {
    instance.getAppMetaDataUseCase = getAppMetaDataUseCase;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.stations.WDLiveStationsFrameViewHolder.viewModelFactory")
  public static void injectViewModelFactory(WDLiveStationsFrameViewHolder instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
