/*
 * Fills the eventBus, userPreferencesRepository and viewModelFactory fields of a
 * WDScrollingGalleryFrame.ViewHolder after the holder has been constructed. create stores the
 * three providers. injectMembers then asks each provider for a value and passes it to the matching
 * static setter, which writes the field directly. The setters are public and static, so each one
 * can also set a single field without an injector instance.
 */
package com.zensario.tsliveen.frames;

import androidx.lifecycle.ViewModelProvider;

import com.news.screens.events.EventBus;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WDScrollingGalleryFrame_ViewHolder_MembersInjector implements MembersInjector<WDScrollingGalleryFrame.ViewHolder> {
  /**
   * The providers are held rather than resolved at construction, so values are only obtained when
   * injectMembers runs.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WDScrollingGalleryFrame_ViewHolder_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.eventBusProvider = eventBusProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WDScrollingGalleryFrame.ViewHolder> create(
      Provider<EventBus> eventBusProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WDScrollingGalleryFrame_ViewHolder_MembersInjector(eventBusProvider, userPreferencesRepositoryProvider, viewModelFactoryProvider);
  }

  /**
   * Each call fetches fresh values from the providers, so injecting the same holder twice
   * overwrites all three fields. If a provider throws, the fields before it are already written
   * and the ones after it stay unset.
   */
  @Override
  public void injectMembers(WDScrollingGalleryFrame.ViewHolder instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation records the fully qualified target field. The direct assignment only compiles
   * while that field stays non-private and reachable from this package.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.frames.WDScrollingGalleryFrame.ViewHolder.eventBus")
  public static void injectEventBus(WDScrollingGalleryFrame.ViewHolder instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.frames.WDScrollingGalleryFrame.ViewHolder.userPreferencesRepository")
  public static void injectUserPreferencesRepository(WDScrollingGalleryFrame.ViewHolder instance,
      UserPreferencesRepository userPreferencesRepository) {
    instance.userPreferencesRepository = userPreferencesRepository;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.frames.WDScrollingGalleryFrame.ViewHolder.viewModelFactory")
  public static void injectViewModelFactory(WDScrollingGalleryFrame.ViewHolder instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
