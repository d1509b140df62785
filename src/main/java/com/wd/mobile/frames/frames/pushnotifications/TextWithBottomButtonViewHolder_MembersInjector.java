/*
 * Sets the view model factory on a TextWithBottomButtonViewHolder, the only field this injector
 * fills. create() wraps one provider. Each injectMembers call reads that provider and passes the
 * result to the static setter, which assigns the holder's field directly.
 */
package com.wd.mobile.frames.frames.pushnotifications;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TextWithBottomButtonViewHolder_MembersInjector implements MembersInjector<TextWithBottomButtonViewHolder> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TextWithBottomButtonViewHolder_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TextWithBottomButtonViewHolder> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TextWithBottomButtonViewHolder_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TextWithBottomButtonViewHolder instance) {
    // Calls get() anew on each injection, so each holder receives whatever the provider yields at
    // that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Callable without an injector instance; the annotation string must keep naming the field
   * assigned below.
   */
  @InjectedFieldSignature("com.wd.mobile.frames.frames.pushnotifications.TextWithBottomButtonViewHolder.viewModelFactory")
  public static void injectViewModelFactory(TextWithBottomButtonViewHolder instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
