package com.zensario.tsliveen.di.modules;

import android.content.Context;
import com.wd.mobile.core.domain.api.SchedulesService;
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
public final class WDAbstractModule_ProvideSchedulesServiceFactory implements Factory<SchedulesService> {
  private final WDAbstractModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Context> contextProvider;

  public WDAbstractModule_ProvideSchedulesServiceFactory(WDAbstractModule module, Provider<OkHttpClient> clientProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SchedulesService get() {
    return provideSchedulesService(module, clientProvider.get(), contextProvider.get());
  }

  public static WDAbstractModule_ProvideSchedulesServiceFactory create(WDAbstractModule module, Provider<OkHttpClient> clientProvider, Provider<Context> contextProvider) {
    return new WDAbstractModule_ProvideSchedulesServiceFactory(module, clientProvider, contextProvider);
  }

  public static SchedulesService provideSchedulesService(WDAbstractModule instance, OkHttpClient client, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulesService(client, context));
  }
}
