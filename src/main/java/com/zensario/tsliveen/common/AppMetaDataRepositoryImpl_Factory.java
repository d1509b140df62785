package com.zensario.tsliveen.common;

import android.content.Context;

import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig;
import com.wd.mobile.core.domain.common.ConfigRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppMetaDataRepositoryImpl_Factory implements Factory<AppMetaDataRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<FeatureConfig> featureConfigProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public AppMetaDataRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<FeatureConfig> featureConfigProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.featureConfigProvider = featureConfigProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public AppMetaDataRepositoryImpl get() {
    return newInstance(contextProvider.get(), featureConfigProvider.get(), configRepositoryProvider.get());
  }

  public static AppMetaDataRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<FeatureConfig> featureConfigProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new AppMetaDataRepositoryImpl_Factory(contextProvider, featureConfigProvider, configRepositoryProvider);
  }

  public static AppMetaDataRepositoryImpl newInstance(Context context, FeatureConfig featureConfig,
      ConfigRepository configRepository) {
    return new AppMetaDataRepositoryImpl(context, featureConfig, configRepository);
  }
}
