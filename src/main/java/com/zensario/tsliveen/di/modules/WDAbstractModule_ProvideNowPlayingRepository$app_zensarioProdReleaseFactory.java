package com.zensario.tsliveen.di.modules;

import com.wd.mobile.core.domain.api.NowPlayingService;
import com.wd.mobile.core.domain.now_playing.NowPlayingRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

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
public final class WDAbstractModule_ProvideNowPlayingRepository$app_zensarioProdReleaseFactory implements Factory<NowPlayingRepository> {
  private final WDAbstractModule module;

  private final Provider<NowPlayingService> nowPlayingServiceProvider;

  public WDAbstractModule_ProvideNowPlayingRepository$app_zensarioProdReleaseFactory(WDAbstractModule module, Provider<NowPlayingService> nowPlayingServiceProvider) {
    this.module = module;
    this.nowPlayingServiceProvider = nowPlayingServiceProvider;
  }

  @Override
  public NowPlayingRepository get() {
    return provideNowPlayingRepository$app_zensarioProdRelease(module, nowPlayingServiceProvider.get());
  }

  public static WDAbstractModule_ProvideNowPlayingRepository$app_zensarioProdReleaseFactory create(WDAbstractModule module, Provider<NowPlayingService> nowPlayingServiceProvider) {
    return new WDAbstractModule_ProvideNowPlayingRepository$app_zensarioProdReleaseFactory(module, nowPlayingServiceProvider);
  }

  public static NowPlayingRepository provideNowPlayingRepository$app_zensarioProdRelease(WDAbstractModule instance, NowPlayingService nowPlayingService) {
    return Preconditions.checkNotNullFromProvides(instance.provideNowPlayingRepository$app_zensarioProdRelease(nowPlayingService));
  }
}
