/*
 * Supplies the OkHttpClient used for image downloads by passing a cache, an application
 * interceptor set and a network interceptor set to the module's provideImageDownloaderClient.
 * get() resolves the three providers in the order cache, interceptors, network interceptors. It
 * then calls the static helper, which throws a NullPointerException if the module returns null.
 */
package com.news.screens.di.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideImageDownloaderClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Cache> cacheProvider;

  // Both interceptor providers have the type Set<Interceptor>, so the compiler cannot tell them
  // apart; swapping them in the constructor or create() still compiles but feeds each set into the
  // other parameter of the module method.
  private final Provider<Set<Interceptor>> interceptorsProvider;

  private final Provider<Set<Interceptor>> networkInterceptorsProvider;

  public NetworkModule_ProvideImageDownloaderClientFactory(NetworkModule module,
      Provider<Cache> cacheProvider, Provider<Set<Interceptor>> interceptorsProvider,
      Provider<Set<Interceptor>> networkInterceptorsProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.networkInterceptorsProvider = networkInterceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideImageDownloaderClient(module, cacheProvider.get(), interceptorsProvider.get(), networkInterceptorsProvider.get());
  }

  public static NetworkModule_ProvideImageDownloaderClientFactory create(NetworkModule module,
      Provider<Cache> cacheProvider, Provider<Set<Interceptor>> interceptorsProvider,
      Provider<Set<Interceptor>> networkInterceptorsProvider) {
    return new NetworkModule_ProvideImageDownloaderClientFactory(module, cacheProvider, interceptorsProvider, networkInterceptorsProvider);
  }

  // Static so that code already holding resolved values can call the module through the null check
  // without building a factory object.
  public static OkHttpClient provideImageDownloaderClient(NetworkModule instance, Cache cache,
      Set<Interceptor> interceptors, Set<Interceptor> networkInterceptors) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageDownloaderClient(cache, interceptors, networkInterceptors));
  }
}
