/*
 * Supplies a BookmarkManager by resolving a Gson, UserManager, NKAppConfig and EventBus through
 * their providers and passing them to the module's provideBookmarkManager. get() reads the four
 * providers on each call and delegates to the static provideBookmarkManager. That method throws a
 * NullPointerException if the module yields null. No built manager is held, so every get() asks
 * the module for a new one, and the Singleton scope in the annotations is only recorded here.
 */
package com.sylavel.newskit.di.app;

import com.google.gson.Gson;
import com.news.screens.events.EventBus;
import com.news.screens.user.UserManager;
import com.sylavel.newskit.NKAppConfig;
import com.sylavel.newskit.ui.collection.BookmarkManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.sylavel.newskit.di.app.NewsKit")
@DaggerGenerated
public final class NewsKitDynamicProviderDefaultsModule_ProvideBookmarkManagerFactory implements Factory<BookmarkManager> {
  private final NewsKitDynamicProviderDefaultsModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<NKAppConfig> appConfigProvider;

  private final Provider<EventBus> eventBusProvider;

  public NewsKitDynamicProviderDefaultsModule_ProvideBookmarkManagerFactory(
      NewsKitDynamicProviderDefaultsModule module,
      Provider<Gson> gsonProvider,
      Provider<UserManager> userManagerProvider,
      Provider<NKAppConfig> appConfigProvider,
      Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.userManagerProvider = userManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public BookmarkManager get() {
    // Values are fetched in the order gson, userManager, appConfig, eventBus. A failure in one
    // leaves the later providers and the module uncalled.
    return provideBookmarkManager(module, gsonProvider.get(), userManagerProvider.get(), appConfigProvider.get(), eventBusProvider.get());
  }

  /**
   * Wraps the constructor without validation, so null providers fail only when get() runs.
   */
  public static NewsKitDynamicProviderDefaultsModule_ProvideBookmarkManagerFactory create(
      NewsKitDynamicProviderDefaultsModule module,
      Provider<Gson> gsonProvider,
      Provider<UserManager> userManagerProvider,
      Provider<NKAppConfig> appConfigProvider,
      Provider<EventBus> eventBusProvider) {
    return new NewsKitDynamicProviderDefaultsModule_ProvideBookmarkManagerFactory(module, gsonProvider, userManagerProvider, appConfigProvider, eventBusProvider);
  }

  /**
   * Lets callers with the four values already resolved build the manager directly. A null result
   * from the module is rejected with a NullPointerException.
   */
  public static BookmarkManager provideBookmarkManager(
      NewsKitDynamicProviderDefaultsModule instance,
      Gson gson,
      UserManager userManager,
      NKAppConfig appConfig,
      EventBus eventBus) {
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarkManager(gson, userManager, appConfig, eventBus));
  }
}
