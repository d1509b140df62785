/*
 * Fills the two injectable fields of a NewsFragment. injectMembers takes one value from each
 * provider and writes it: first the view model factory, through the WDTheaterFragment injector,
 * and then the app metadata use case, through the static setter here.
 */
package com.zensario.tsliveen.ui.news;

import androidx.lifecycle.ViewModelProvider;

import com.zensario.tsliveen.ui.baseactivity.WDTheaterFragment_MembersInjector;
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider;

  public NewsFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.getAppMetaDataUseCaseProvider = getAppMetaDataUseCaseProvider;
  }

  public static MembersInjector<NewsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider) {
    return new NewsFragment_MembersInjector(viewModelFactoryProvider, getAppMetaDataUseCaseProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // The inherited field is set through WDTheaterFragment_MembersInjector, so NewsFragment reuses
    // its superclass's injection instead of assigning that field itself.
    WDTheaterFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectGetAppMetaDataUseCase(instance, getAppMetaDataUseCaseProvider.get());
  }

  /**
   * Public and static, so this one field can be set without building the injector. The direct
   * assignment needs getAppMetaDataUseCase to be non-private and visible from this package.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.news.NewsFragment.getAppMetaDataUseCase")
  public static void injectGetAppMetaDataUseCase(NewsFragment instance,
      GetAppMetaDataUseCase getAppMetaDataUseCase) {
    instance.getAppMetaDataUseCase = getAppMetaDataUseCase;
  }
}
