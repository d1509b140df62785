/*
 * Fills the two injected fields of MessageOverlayFragment, the user preferences repository and the
 * ViewModel factory, from Providers held since construction. injectMembers resolves each Provider
 * at the moment of injection and assigns the field directly, so the fragment must already exist.
 * The static inject methods set a single field from an already-resolved object, without going
 * through a Provider.
 */
package com.zensario.tsliveen.ui.errorscreen;

import androidx.lifecycle.ViewModelProvider;

import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageOverlayFragment_MembersInjector implements MembersInjector<MessageOverlayFragment> {
  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MessageOverlayFragment_MembersInjector(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MessageOverlayFragment> create(
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MessageOverlayFragment_MembersInjector(userPreferencesRepositoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MessageOverlayFragment instance) {
    // The repository is resolved and assigned before the ViewModel factory. Each get() runs once
    // per injection, so separate fragments may receive separate objects if the Providers return
    // new ones.
    injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.errorscreen.MessageOverlayFragment.userPreferencesRepository")
  public static void injectUserPreferencesRepository(MessageOverlayFragment instance,
      UserPreferencesRepository userPreferencesRepository) {
    // This assignment needs the field to be visible from this package, so it cannot be made
    // private.
    instance.userPreferencesRepository = userPreferencesRepository;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.errorscreen.MessageOverlayFragment.viewModelFactory")
  public static void injectViewModelFactory(MessageOverlayFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
