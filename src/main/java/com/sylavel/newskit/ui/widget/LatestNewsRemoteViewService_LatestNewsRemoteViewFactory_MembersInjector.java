/*
 * Fills the four injectable fields of LatestNewsRemoteViewService.LatestNewsRemoteViewFactory from
 * providers given at construction. injectMembers takes one value from each provider and passes it
 * to a static setter that assigns the field directly. The order is image loader, app config,
 * collection repository, then config provider. The setters are public and static, so the same
 * assignments can be made with values from elsewhere.
 */
package com.sylavel.newskit.ui.widget;

import com.news.screens.ui.tools.ImageLoader;
import com.news.screens.util.config.ConfigProvider;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.data.repository.repositories.CollectionRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LatestNewsRemoteViewService_LatestNewsRemoteViewFactory_MembersInjector implements MembersInjector<LatestNewsRemoteViewService.LatestNewsRemoteViewFactory> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<NKAppConfig> appConfigProvider;

  private final Provider<CollectionRepository> collectionRepositoryProvider;

  // Unlike the other fields, this provider field has no Provider suffix in its name; it supplies
  // the ConfigProvider object.
  private final Provider<ConfigProvider> configProvider;

  public LatestNewsRemoteViewService_LatestNewsRemoteViewFactory_MembersInjector(
      Provider<ImageLoader> imageLoaderProvider, Provider<NKAppConfig> appConfigProvider,
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<ConfigProvider> configProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.appConfigProvider = appConfigProvider;
    this.collectionRepositoryProvider = collectionRepositoryProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<LatestNewsRemoteViewService.LatestNewsRemoteViewFactory> create(
      Provider<ImageLoader> imageLoaderProvider, Provider<NKAppConfig> appConfigProvider,
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<ConfigProvider> configProvider) {
    return new LatestNewsRemoteViewService_LatestNewsRemoteViewFactory_MembersInjector(imageLoaderProvider, appConfigProvider, collectionRepositoryProvider, configProvider);
  }

  @Override
  public void injectMembers(LatestNewsRemoteViewService.LatestNewsRemoteViewFactory instance) {
    // The providers are queried on every call, so each factory created for a widget request
    // receives whatever each binding yields at that moment.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    // The setter writes сollectionRepository, spelled exactly as the field in the factory;
    // renaming that field breaks this assignment.
    injectсollectionRepository(instance, collectionRepositoryProvider.get());
    injectConfigProvider(instance, configProvider.get());
  }

  @InjectedFieldSignature("com.sylavel.newskit.ui.widget.LatestNewsRemoteViewService.LatestNewsRemoteViewFactory.imageLoader")
  public static void injectImageLoader(LatestNewsRemoteViewService.LatestNewsRemoteViewFactory instance,
      ImageLoader imageLoader) {
    // These direct field writes need the factory's injected fields to stay non-private and this
    // class to stay in the same package.
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.sylavel.newskit.ui.widget.LatestNewsRemoteViewService.LatestNewsRemoteViewFactory.appConfig")
  public static void injectAppConfig(LatestNewsRemoteViewService.LatestNewsRemoteViewFactory instance,
      NKAppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  // The signature string must name the same field that the assignment below writes.
  @InjectedFieldSignature("com.sylavel.newskit.ui.widget.LatestNewsRemoteViewService.LatestNewsRemoteViewFactory.\u0441ollectionRepository")
  public static void injectсollectionRepository(
      LatestNewsRemoteViewService.LatestNewsRemoteViewFactory instance,
      CollectionRepository collectionRepository) {
    instance.сollectionRepository = collectionRepository;
  }

  @InjectedFieldSignature("com.sylavel.newskit.ui.widget.LatestNewsRemoteViewService.LatestNewsRemoteViewFactory.configProvider")
  public static void injectConfigProvider(
      LatestNewsRemoteViewService.LatestNewsRemoteViewFactory instance,
      ConfigProvider configProvider) {
    instance.configProvider = configProvider;
  }
}
