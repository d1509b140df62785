/*
 * Wraps AppDataModule.provideNewsRepository: get() takes a NewsService from its provider and
 * passes it to the static provideNewsRepository, which rejects a null result. The Singleton scope
 * is only recorded; the class itself caches nothing.
 */
package com.zensario.tsliveen.di.modules;

import com.wd.mobile.core.domain.api.NewsService;
import com.wd.mobile.core.domain.repository.NewsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds NewsRepository from NewsService alone. It needs no OkHttpClient or Context directly.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppDataModule_ProvideNewsRepositoryFactory implements Factory<NewsRepository> {
  private final AppDataModule module;

  /**
   * The service is not fetched until get(), so creating this factory does not build a NewsService.
   */
  private final Provider<NewsService> newsArticleServiceProvider;

  public AppDataModule_ProvideNewsRepositoryFactory(AppDataModule module,
      Provider<NewsService> newsArticleServiceProvider) {
    this.module = module;
    this.newsArticleServiceProvider = newsArticleServiceProvider;
  }

  @Override
  public NewsRepository get() {
    // A fresh provider lookup happens on each call. Repository and service lifetimes follow
    // whatever scoping the component gives each one.
    return provideNewsRepository(module, newsArticleServiceProvider.get());
  }

  public static AppDataModule_ProvideNewsRepositoryFactory create(AppDataModule module,
      Provider<NewsService> newsArticleServiceProvider) {
    return new AppDataModule_ProvideNewsRepositoryFactory(module, newsArticleServiceProvider);
  }

  /**
   * This is a static form that takes a resolved NewsService. A null returned from the module
   * throws NullPointerException.
   */
  public static NewsRepository provideNewsRepository(AppDataModule instance,
      NewsService newsService) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsRepository(newsService));
  }
}
