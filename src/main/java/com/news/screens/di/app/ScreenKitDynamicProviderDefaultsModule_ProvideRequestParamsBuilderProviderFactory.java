/*
 * Builds a RequestParamsBuilder from two dependencies, the SKAppConfig and the ConfigProvider.
 * get() resolves both through their providers and passes them, with the module, to the static
 * helper. That helper calls the module's provideRequestParamsBuilderProvider method and rejects a
 * null result.
 */
package com.news.screens.di.app;

import com.news.screens.SKAppConfig;
import com.news.screens.repository.network.RequestParamsBuilder;
import com.news.screens.util.config.ConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideRequestParamsBuilderProviderFactory implements Factory<RequestParamsBuilder> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  /**
   * Queried only inside get(), never at construction, so the config is fetched fresh on each call.
   */
  private final Provider<SKAppConfig> appConfigProvider;

  /**
   * Supplies the ConfigProvider argument; it is likewise resolved only when get() runs.
   */
  private final Provider<ConfigProvider> configProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideRequestParamsBuilderProviderFactory(
      ScreenKitDynamicProviderDefaultsModule module, Provider<SKAppConfig> appConfigProvider,
      Provider<ConfigProvider> configProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.configProvider = configProvider;
  }

  @Override
  public RequestParamsBuilder get() {
    // The providers are asked in argument order, app config first and config provider second; if
    // the first throws, the second is never asked.
    return provideRequestParamsBuilderProvider(module, appConfigProvider.get(), configProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideRequestParamsBuilderProviderFactory create(
      ScreenKitDynamicProviderDefaultsModule module, Provider<SKAppConfig> appConfigProvider,
      Provider<ConfigProvider> configProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideRequestParamsBuilderProviderFactory(module, appConfigProvider, configProvider);
  }

  public static RequestParamsBuilder provideRequestParamsBuilderProvider(
      ScreenKitDynamicProviderDefaultsModule instance, SKAppConfig appConfig,
      ConfigProvider configProvider) {
    // A null from the module method throws here, so the injected builder is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestParamsBuilderProvider(appConfig, configProvider));
  }
}
