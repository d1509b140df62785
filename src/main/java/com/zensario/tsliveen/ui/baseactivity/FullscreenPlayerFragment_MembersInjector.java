/*
 * Fills the injected fields of a FullscreenPlayerFragment from two providers. injectMembers asks
 * each provider for a value at call time. It sets the view-model factory through
 * WDTheaterFragment_MembersInjector's static helper, then sets the last-played-media use case
 * directly. create is a static factory that does the same as the constructor.
 */
package com.zensario.tsliveen.ui.baseactivity;

import androidx.lifecycle.ViewModelProvider;

import com.wd.mobile.media.domain.usecase.GetLastPlayedMediaUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FullscreenPlayerFragment_MembersInjector implements MembersInjector<FullscreenPlayerFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<GetLastPlayedMediaUseCase> getLastPlayedMediaUseCaseProvider;

  public FullscreenPlayerFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<GetLastPlayedMediaUseCase> getLastPlayedMediaUseCaseProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.getLastPlayedMediaUseCaseProvider = getLastPlayedMediaUseCaseProvider;
  }

  public static MembersInjector<FullscreenPlayerFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<GetLastPlayedMediaUseCase> getLastPlayedMediaUseCaseProvider) {
    return new FullscreenPlayerFragment_MembersInjector(viewModelFactoryProvider, getLastPlayedMediaUseCaseProvider);
  }

  @Override
  public void injectMembers(FullscreenPlayerFragment instance) {
    // The factory is assigned through WDTheaterFragment_MembersInjector's helper rather than here,
    // so any change to how that field is set applies to this fragment too.
    WDTheaterFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectGetLastPlayedMediaUseCase(instance, getLastPlayedMediaUseCaseProvider.get());
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.baseactivity.FullscreenPlayerFragment.getLastPlayedMediaUseCase")
  public static void injectGetLastPlayedMediaUseCase(FullscreenPlayerFragment instance,
      GetLastPlayedMediaUseCase getLastPlayedMediaUseCase) {
    // This is a direct field write, so the field must stay accessible from this package, and the
    // provider's value, even null, is stored as given.
    instance.getLastPlayedMediaUseCase = getLastPlayedMediaUseCase;
  }
}
