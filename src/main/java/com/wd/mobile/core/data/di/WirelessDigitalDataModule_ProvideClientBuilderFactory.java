/*
 * Supplies an OkHttpClient.Builder by delegating to WirelessDigitalDataModule.provideClientBuilder
 * with an Android Context and a WDAuthInterceptor. get resolves both providers on each call and
 * passes them, with the held module instance, to the static helper, which rejects a null result.
 */
package com.wd.mobile.core.data.di;

import android.content.Context;

import com.wd.mobile.core.data.auth.WDAuthInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Singleton scope metadata tells the component to cache one builder. Every consumer then shares
 * the same builder instance, and a change one consumer makes to it is seen by the others.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WirelessDigitalDataModule_ProvideClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final WirelessDigitalDataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<WDAuthInterceptor> wdAuthInterceptorProvider;

  public WirelessDigitalDataModule_ProvideClientBuilderFactory(WirelessDigitalDataModule module,
      Provider<Context> contextProvider,
      Provider<WDAuthInterceptor> wdAuthInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.wdAuthInterceptorProvider = wdAuthInterceptorProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideClientBuilder(module, contextProvider.get(), wdAuthInterceptorProvider.get());
  }

  public static WirelessDigitalDataModule_ProvideClientBuilderFactory create(
      WirelessDigitalDataModule module, Provider<Context> contextProvider,
      Provider<WDAuthInterceptor> wdAuthInterceptorProvider) {
    return new WirelessDigitalDataModule_ProvideClientBuilderFactory(module, contextProvider, wdAuthInterceptorProvider);
  }

  public static OkHttpClient.Builder provideClientBuilder(WirelessDigitalDataModule instance,
      Context context, WDAuthInterceptor wdAuthInterceptor) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // since the binding is not declared nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideClientBuilder(context, wdAuthInterceptor));
  }
}
