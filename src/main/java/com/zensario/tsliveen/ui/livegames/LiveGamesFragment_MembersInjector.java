/*
 * Fills the two injected fields of a LiveGamesFragment. injectMembers asks each provider for a
 * value and hands it to a static setter that assigns the field directly. Because the setters write
 * the fields by name, those fields in LiveGamesFragment must stay accessible from this package.
 */
package com.zensario.tsliveen.ui.livegames;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import inappmessages.ShowInAppMessagesUseCase;

@QualifierMetadata
@DaggerGenerated
public final class LiveGamesFragment_MembersInjector implements MembersInjector<LiveGamesFragment> {
  private final Provider<ShowInAppMessagesUseCase> showInAppMessagesUseCaseProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public LiveGamesFragment_MembersInjector(
      Provider<ShowInAppMessagesUseCase> showInAppMessagesUseCaseProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.showInAppMessagesUseCaseProvider = showInAppMessagesUseCaseProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<LiveGamesFragment> create(
      Provider<ShowInAppMessagesUseCase> showInAppMessagesUseCaseProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new LiveGamesFragment_MembersInjector(showInAppMessagesUseCaseProvider, factoryProvider);
  }

  @Override
  public void injectMembers(LiveGamesFragment instance) {
    // Each call asks the providers again. Injecting the same fragment twice can therefore replace
    // both fields with new objects, depending on what the providers return.
    injectShowInAppMessagesUseCase(instance, showInAppMessagesUseCaseProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static, so the field can be set to a chosen value without going through a provider, for
   * example in tests.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.livegames.LiveGamesFragment.showInAppMessagesUseCase")
  public static void injectShowInAppMessagesUseCase(LiveGamesFragment instance,
      ShowInAppMessagesUseCase showInAppMessagesUseCase) {
    instance.showInAppMessagesUseCase = showInAppMessagesUseCase;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.livegames.LiveGamesFragment.factory")
  public static void injectFactory(LiveGamesFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
