/*
 * Wraps AppDataModule.provideVideoRepository: get() takes a VideoService from its provider and
 * hands it to the static provideVideoRepository, which rejects null. The Singleton scope is only
 * recorded here; this class caches nothing.
 */
package com.zensario.tsliveen.di.modules;

import com.wd.mobile.core.domain.api.VideoService;
import com.wd.mobile.core.domain.repository.VideoSectionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppDataModule_ProvideVideoRepositoryFactory implements Factory<VideoSectionRepository> {
  private final AppDataModule module;

  /**
   * This is resolved lazily in get(), so constructing the factory does not build a VideoService.
   */
  private final Provider<VideoService> videoServiceProvider;

  public AppDataModule_ProvideVideoRepositoryFactory(AppDataModule module,
      Provider<VideoService> videoServiceProvider) {
    this.module = module;
    this.videoServiceProvider = videoServiceProvider;
  }

  @Override
  public VideoSectionRepository get() {
    // A new provider lookup happens on each call. The service's lifetime depends on the
    // component's scoping, not on this class.
    return provideVideoRepository(module, videoServiceProvider.get());
  }

  public static AppDataModule_ProvideVideoRepositoryFactory create(AppDataModule module,
      Provider<VideoService> videoServiceProvider) {
    return new AppDataModule_ProvideVideoRepositoryFactory(module, videoServiceProvider);
  }

  /**
   * This static method takes the resolved VideoService. A null result from the module raises
   * NullPointerException.
   */
  public static VideoSectionRepository provideVideoRepository(AppDataModule instance,
      VideoService videoService) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoRepository(videoService));
  }
}
