/*
 * Fills four fields of an already constructed AudioPlayerView: a view model factory, an error
 * handler, a player time repository and a credentials repository. injectMembers resolves each
 * provider in that order and hands the value to a static setter that writes one field. The view
 * must therefore exist before injection, and its fields stay unset until the call returns. The
 * static setters also let a caller assign a single field without providers.
 */
package com.wd.mobile.frames.common.views.player;

import androidx.lifecycle.ViewModelProvider;

import com.zensario.login.data.CredentialsRepository;

import com.wd.mobile.core.domain.bookmark.repository.PlayerTimeRepository;
import com.wd.mobile.frames.common.providers.ErrorHandlerProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AudioPlayerView_MembersInjector implements MembersInjector<AudioPlayerView> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ErrorHandlerProvider> errorMessageHandlerProvider;

  private final Provider<PlayerTimeRepository> playerTimeRepositoryProvider;

  private final Provider<CredentialsRepository> credentialsRepositoryProvider;

  public AudioPlayerView_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ErrorHandlerProvider> errorMessageHandlerProvider,
      Provider<PlayerTimeRepository> playerTimeRepositoryProvider,
      Provider<CredentialsRepository> credentialsRepositoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorMessageHandlerProvider = errorMessageHandlerProvider;
    this.playerTimeRepositoryProvider = playerTimeRepositoryProvider;
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
  }

  /**
   * Returns the interface type so callers depend only on MembersInjector. The providers are stored
   * and not resolved until injectMembers runs.
   */
  public static MembersInjector<AudioPlayerView> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ErrorHandlerProvider> errorMessageHandlerProvider,
      Provider<PlayerTimeRepository> playerTimeRepositoryProvider,
      Provider<CredentialsRepository> credentialsRepositoryProvider) {
    return new AudioPlayerView_MembersInjector(viewModelFactoryProvider, errorMessageHandlerProvider, playerTimeRepositoryProvider, credentialsRepositoryProvider);
  }

  @Override
  public void injectMembers(AudioPlayerView instance) {
    // Fields are set one at a time in this order, so if a later provider throws, the earlier
    // fields are already assigned and the rest stay as they were.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorMessageHandler(instance, errorMessageHandlerProvider.get());
    injectPlayerTimeRepository(instance, playerTimeRepositoryProvider.get());
    injectCredentialsRepository(instance, credentialsRepositoryProvider.get());
  }

  /**
   * The annotation names the exact target field. Assigning it directly from this class requires
   * that field to be visible within the package, so it cannot be private.
   */
  @InjectedFieldSignature("com.wd.mobile.frames.common.views.player.AudioPlayerView.viewModelFactory")
  public static void injectViewModelFactory(AudioPlayerView instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A null instance fails here with a NullPointerException.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.common.views.player.AudioPlayerView.errorMessageHandler")
  public static void injectErrorMessageHandler(AudioPlayerView instance,
      ErrorHandlerProvider errorMessageHandler) {
    instance.errorMessageHandler = errorMessageHandler;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.common.views.player.AudioPlayerView.playerTimeRepository")
  public static void injectPlayerTimeRepository(AudioPlayerView instance,
      PlayerTimeRepository playerTimeRepository) {
    instance.playerTimeRepository = playerTimeRepository;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.common.views.player.AudioPlayerView.credentialsRepository")
  public static void injectCredentialsRepository(AudioPlayerView instance,
      CredentialsRepository credentialsRepository) {
    instance.credentialsRepository = credentialsRepository;
  }
}
