/*
 * Supplies EpisodeViewPresenter instances to Dagger, built from a use case that reads bookmarks
 * and one that saves them. Both providers are stored at construction. Each get() pulls one value
 * from each provider, the reading one first, and passes them to newInstance, which calls the
 * presenter constructor directly.
 */
package com.wd.mobile.frames.frames.podcasts.episodes;

import com.wd.mobile.core.domain.bookmark.usecase.GetBookmarkUseCase;
import com.wd.mobile.core.domain.bookmark.usecase.SaveBookmarkUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpisodeViewPresenter_Factory implements Factory<EpisodeViewPresenter> {
  private final Provider<GetBookmarkUseCase> getBookmarkUseCaseProvider;

  private final Provider<SaveBookmarkUseCase> saveBookmarkUseCaseProvider;

  public EpisodeViewPresenter_Factory(Provider<GetBookmarkUseCase> getBookmarkUseCaseProvider,
      Provider<SaveBookmarkUseCase> saveBookmarkUseCaseProvider) {
    this.getBookmarkUseCaseProvider = getBookmarkUseCaseProvider;
    this.saveBookmarkUseCaseProvider = saveBookmarkUseCaseProvider;
  }

  @Override
  public EpisodeViewPresenter get() {
    return newInstance(getBookmarkUseCaseProvider.get(), saveBookmarkUseCaseProvider.get());
  }

  public static EpisodeViewPresenter_Factory create(
      Provider<GetBookmarkUseCase> getBookmarkUseCaseProvider,
      Provider<SaveBookmarkUseCase> saveBookmarkUseCaseProvider) {
    return new EpisodeViewPresenter_Factory(getBookmarkUseCaseProvider, saveBookmarkUseCaseProvider);
  }

  /**
   * Takes use cases that are already resolved, so code outside the graph can build a presenter
   * with dependencies it picks itself.
   */
  public static EpisodeViewPresenter newInstance(GetBookmarkUseCase getBookmarkUseCase,
      SaveBookmarkUseCase saveBookmarkUseCase) {
    return new EpisodeViewPresenter(getBookmarkUseCase, saveBookmarkUseCase);
  }
}
