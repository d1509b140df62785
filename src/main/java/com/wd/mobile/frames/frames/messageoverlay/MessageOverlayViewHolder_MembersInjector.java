/*
 * Fills two fields of a MessageOverlayViewHolder built elsewhere: a ViewModelProvider.Factory and
 * a DeepLinkHandler. Providers for both are stored at construction. injectMembers fetches one
 * value from each and hands it to the matching static setter. The setter assigns the field
 * directly, so those fields must be visible within this package.
 */
package com.wd.mobile.frames.frames.messageoverlay;

import androidx.lifecycle.ViewModelProvider;

import com.wd.mobile.frames.common.tools.DeepLinkHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MessageOverlayViewHolder_MembersInjector implements MembersInjector<MessageOverlayViewHolder> {
  /**
   * Feeds the holder's viewModelFactory field and is read only when injectMembers runs.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<DeepLinkHandler> deepLinkHandlerProvider;

  public MessageOverlayViewHolder_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DeepLinkHandler> deepLinkHandlerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.deepLinkHandlerProvider = deepLinkHandlerProvider;
  }

  public static MembersInjector<MessageOverlayViewHolder> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DeepLinkHandler> deepLinkHandlerProvider) {
    return new MessageOverlayViewHolder_MembersInjector(viewModelFactoryProvider, deepLinkHandlerProvider);
  }

  @Override
  public void injectMembers(MessageOverlayViewHolder instance) {
    // The view-model factory is fetched and set before the deep-link handler. If the first
    // provider throws, this call sets neither field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDeepLinkHandler(instance, deepLinkHandlerProvider.get());
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.messageoverlay.MessageOverlayViewHolder.viewModelFactory")
  public static void injectViewModelFactory(MessageOverlayViewHolder instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.messageoverlay.MessageOverlayViewHolder.deepLinkHandler")
  public static void injectDeepLinkHandler(MessageOverlayViewHolder instance,
      DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }
}
