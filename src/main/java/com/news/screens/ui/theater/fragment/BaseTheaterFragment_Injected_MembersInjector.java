/*
 * Fills the four injectable fields of BaseTheaterFragment.Injected (app config, view-model factory
 * provider, error handler and persisted screen manager) from Dagger providers. injectMembers pulls
 * one value from each provider and hands it to the matching static inject method, which assigns
 * the field directly. Those static methods can also be called alone to set one field. Because the
 * fields are assigned from outside the class, they must stay visible to this package and must not
 * be made private.
 */
package com.news.screens.ui.theater.fragment;

import com.news.screens.SKAppConfig;
import com.news.screens.di.app.fragment.viewmodel.TheaterViewModelFactoryProvider;
import com.news.screens.ui.theater.fragment.error.TheaterErrorHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BaseTheaterFragment_Injected_MembersInjector implements MembersInjector<BaseTheaterFragment.Injected> {
  /**
   * Providers are stored rather than values, so each injectMembers call asks every provider again;
   * whether that yields a fresh or shared object depends on the provider's own binding.
   */
  private final Provider<SKAppConfig> appConfigProvider;

  private final Provider<TheaterViewModelFactoryProvider> theaterViewModelFactoryProvider;

  private final Provider<TheaterErrorHandler> errorHandlerProvider;

  private final Provider<PersistedScreenManager> persistedScreenManagerProvider;

  public BaseTheaterFragment_Injected_MembersInjector(
      Provider<SKAppConfig> appConfigProvider,
      Provider<TheaterViewModelFactoryProvider> theaterViewModelFactoryProvider,
      Provider<TheaterErrorHandler> errorHandlerProvider,
      Provider<PersistedScreenManager> persistedScreenManagerProvider) {
    this.appConfigProvider = appConfigProvider;
    this.theaterViewModelFactoryProvider = theaterViewModelFactoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.persistedScreenManagerProvider = persistedScreenManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor, returning the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<BaseTheaterFragment.Injected> create(
      Provider<SKAppConfig> appConfigProvider,
      Provider<TheaterViewModelFactoryProvider> theaterViewModelFactoryProvider,
      Provider<TheaterErrorHandler> errorHandlerProvider,
      Provider<PersistedScreenManager> persistedScreenManagerProvider) {
    return new BaseTheaterFragment_Injected_MembersInjector(appConfigProvider, theaterViewModelFactoryProvider, errorHandlerProvider, persistedScreenManagerProvider);
  }

  /**
   * The annotation names the exact target field, tying this setter to that field of the nested
   * Injected class.
   */
  @InjectedFieldSignature("com.news.screens.ui.theater.fragment.BaseTheaterFragment.Injected.appConfig")
  public static void injectAppConfig(BaseTheaterFragment.Injected instance, SKAppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  @InjectedFieldSignature("com.news.screens.ui.theater.fragment.BaseTheaterFragment.Injected.theaterViewModelFactoryProvider")
  public static void injectTheaterViewModelFactoryProvider(BaseTheaterFragment.Injected instance,
      TheaterViewModelFactoryProvider theaterViewModelFactoryProvider) {
    instance.theaterViewModelFactoryProvider = theaterViewModelFactoryProvider;
  }

  @InjectedFieldSignature("com.news.screens.ui.theater.fragment.BaseTheaterFragment.Injected.errorHandler")
  public static void injectErrorHandler(BaseTheaterFragment.Injected instance,
      TheaterErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.news.screens.ui.theater.fragment.BaseTheaterFragment.Injected.persistedScreenManager")
  public static void injectPersistedScreenManager(BaseTheaterFragment.Injected instance,
      PersistedScreenManager persistedScreenManager) {
    instance.persistedScreenManager = persistedScreenManager;
  }

  @Override
  public void injectMembers(BaseTheaterFragment.Injected instance) {
    // Fields are set in a fixed order: config, view-model factory provider, error handler, then
    // screen manager. A provider that throws leaves the later fields unset.
    injectAppConfig(instance, appConfigProvider.get());
    injectTheaterViewModelFactoryProvider(instance, theaterViewModelFactoryProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectPersistedScreenManager(instance, persistedScreenManagerProvider.get());
  }
}
