/*
 * Fills the two injected fields of PodcastsFragment from providers. injectMembers asks each
 * provider for a value, first the in-app messages use case and then the view-model factory, and
 * writes both straight into the fragment's fields.
 */
package com.zensario.tsliveen.ui.podcasts;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import inappmessages.ShowInAppMessagesUseCase;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PodcastsFragment_MembersInjector implements MembersInjector<PodcastsFragment> {
  // Providers are kept unresolved, so each injectMembers call asks them again for a value.
  private final Provider<ShowInAppMessagesUseCase> showInAppMessagesUseCaseProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PodcastsFragment_MembersInjector(
      Provider<ShowInAppMessagesUseCase> showInAppMessagesUseCaseProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.showInAppMessagesUseCaseProvider = showInAppMessagesUseCaseProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PodcastsFragment> create(
      Provider<ShowInAppMessagesUseCase> showInAppMessagesUseCaseProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PodcastsFragment_MembersInjector(showInAppMessagesUseCaseProvider, factoryProvider);
  }

  // Has to run before the fragment reads either field, because until then both are unset.
  @Override
  public void injectMembers(PodcastsFragment instance) {
    injectShowInAppMessagesUseCase(instance, showInAppMessagesUseCaseProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  // Assigns the field directly, so the field must stay visible to this package.
  @InjectedFieldSignature("com.zensario.tsliveen.ui.podcasts.PodcastsFragment.showInAppMessagesUseCase")
  public static void injectShowInAppMessagesUseCase(PodcastsFragment instance,
      ShowInAppMessagesUseCase showInAppMessagesUseCase) {
    instance.showInAppMessagesUseCase = showInAppMessagesUseCase;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.podcasts.PodcastsFragment.factory")
  public static void injectFactory(PodcastsFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
