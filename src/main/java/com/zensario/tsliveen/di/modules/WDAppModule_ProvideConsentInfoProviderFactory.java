package com.zensario.tsliveen.di.modules;

import android.content.Context;
import com.wd.mobile.core.domain.sharepreference.usecase.ConsentInfoProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WDAppModule_ProvideConsentInfoProviderFactory implements Factory<ConsentInfoProvider> {
  private final WDAppModule module;

  private final Provider<Context> contextProvider;

  public WDAppModule_ProvideConsentInfoProviderFactory(WDAppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConsentInfoProvider get() {
    return provideConsentInfoProvider(module, contextProvider.get());
  }

  public static WDAppModule_ProvideConsentInfoProviderFactory create(WDAppModule module, Provider<Context> contextProvider) {
    return new WDAppModule_ProvideConsentInfoProviderFactory(module, contextProvider);
  }

  public static ConsentInfoProvider provideConsentInfoProvider(WDAppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideConsentInfoProvider(context));
  }
}
