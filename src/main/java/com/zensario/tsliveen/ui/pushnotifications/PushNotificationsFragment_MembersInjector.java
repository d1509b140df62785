/*
 * Places three dependencies into a push notifications fragment that is created outside the
 * dependency graph. It does this through Dagger's MembersInjector contract. One Provider is stored
 * per dependency when the injector is built. injectMembers then pulls a value from each provider
 * and hands it to a static setter. Each setter writes straight into a field of the fragment, so
 * the fragment can only use those fields after injection has run.
 */
package com.zensario.tsliveen.ui.pushnotifications;

import androidx.lifecycle.ViewModelProvider;

import com.zensario.tsliveen.pushnotifications.PushRepository;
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
public final class PushNotificationsFragment_MembersInjector implements MembersInjector<PushNotificationsFragment> {
  // Each field holds a Provider rather than the dependency itself, so nothing is resolved until
  // injectMembers runs.
  private final Provider<PushRepository> pushRepositoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PushNotificationsFragment_MembersInjector(
      Provider<PushRepository> pushRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.pushRepositoryProvider = pushRepositoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // The static create method does the same job as the constructor and lets wiring code build the
  // injector without naming the class directly.
  public static MembersInjector<PushNotificationsFragment> create(
      Provider<PushRepository> pushRepositoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PushNotificationsFragment_MembersInjector(pushRepositoryProvider, userPreferencesRepositoryProvider, viewModelFactoryProvider);
  }

  // Every call asks each provider again. Whether the fragment then receives a shared or a new
  // instance depends on how the binding is scoped.
  @Override
  public void injectMembers(PushNotificationsFragment instance) {
    // The fields are filled in order: push repository, user preferences, view model factory. Each
    // setter is independent, so the order does not affect the result.
    injectPushRepository(instance, pushRepositoryProvider.get());
    injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The setter assigns the field from another class in the same package, so the fragment field
  // must not be private. Making it private would break compilation here.
  @InjectedFieldSignature("com.zensario.tsliveen.ui.pushnotifications.PushNotificationsFragment.pushRepository")
  public static void injectPushRepository(PushNotificationsFragment instance,
      PushRepository pushRepository) {
    instance.pushRepository = pushRepository;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.pushnotifications.PushNotificationsFragment.userPreferencesRepository")
  public static void injectUserPreferencesRepository(PushNotificationsFragment instance,
      UserPreferencesRepository userPreferencesRepository) {
    instance.userPreferencesRepository = userPreferencesRepository;
  }

  // This sets the ViewModelProvider.Factory that the fragment needs before it can build its view
  // model through that field.
  @InjectedFieldSignature("com.zensario.tsliveen.ui.pushnotifications.PushNotificationsFragment.viewModelFactory")
  public static void injectViewModelFactory(PushNotificationsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
