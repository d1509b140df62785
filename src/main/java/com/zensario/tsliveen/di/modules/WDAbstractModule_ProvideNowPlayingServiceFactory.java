package com.zensario.tsliveen.di.modules;

import android.content.Context;
import com.wd.mobile.core.domain.api.NowPlayingService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WDAbstractModule_ProvideNowPlayingServiceFactory implements Factory<NowPlayingService> {
  private final WDAbstractModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Context> contextProvider;

  public WDAbstractModule_ProvideNowPlayingServiceFactory(WDAbstractModule module, Provider<OkHttpClient> clientProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NowPlayingService get() {
    return provideNowPlayingService(module, clientProvider.get(), contextProvider.get());
  }

  public static WDAbstractModule_ProvideNowPlayingServiceFactory create(WDAbstractModule module, Provider<OkHttpClient> clientProvider, Provider<Context> contextProvider) {
    return new WDAbstractModule_ProvideNowPlayingServiceFactory(module, clientProvider, contextProvider);
  }

  public static NowPlayingService provideNowPlayingService(WDAbstractModule instance, OkHttpClient client, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNowPlayingService(client, context));
  }
}
