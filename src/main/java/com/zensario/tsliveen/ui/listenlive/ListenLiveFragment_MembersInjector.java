/*
 * Injects the two fields ListenLiveFragment receives: injectMembers reads each provider once and
 * hands the value to the matching static setter, which writes the fragment's field directly.
 */
package com.zensario.tsliveen.ui.listenlive;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import inappmessages.ShowInAppMessagesUseCase;

@QualifierMetadata
@DaggerGenerated
public final class ListenLiveFragment_MembersInjector implements MembersInjector<ListenLiveFragment> {
  private final Provider<ShowInAppMessagesUseCase> showInAppMessagesUseCaseProvider;

  /**
   * Supplies the value stored in the fragment's factory field.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ListenLiveFragment_MembersInjector(
      Provider<ShowInAppMessagesUseCase> showInAppMessagesUseCaseProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.showInAppMessagesUseCaseProvider = showInAppMessagesUseCaseProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ListenLiveFragment> create(
      Provider<ShowInAppMessagesUseCase> showInAppMessagesUseCaseProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ListenLiveFragment_MembersInjector(showInAppMessagesUseCaseProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ListenLiveFragment instance) {
    // The order is fixed: the in-app message use case is set before the view-model factory, and
    // both are set before the method returns.
    injectShowInAppMessagesUseCase(instance, showInAppMessagesUseCaseProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.listenlive.ListenLiveFragment.showInAppMessagesUseCase")
  public static void injectShowInAppMessagesUseCase(ListenLiveFragment instance,
      ShowInAppMessagesUseCase showInAppMessagesUseCase) {
    // Direct assignment, so the field in ListenLiveFragment must not be private. The value is
    // stored without a null check.
    instance.showInAppMessagesUseCase = showInAppMessagesUseCase;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.listenlive.ListenLiveFragment.factory")
  public static void injectFactory(ListenLiveFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
