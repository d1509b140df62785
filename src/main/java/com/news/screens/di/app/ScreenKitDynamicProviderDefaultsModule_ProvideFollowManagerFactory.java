/*
 * Supplies a FollowManager with an unspecified type argument, built by the module's
 * provideFollowManager from a Gson, a UserManager and the SKAppConfig. The three dependencies
 * arrive as providers held in fields. get resolves them in that order on every call and passes
 * them on, and checkNotNullFromProvides turns a null from the module into an exception. No
 * instance is cached here, so repeated get calls reach the module each time.
 */
package com.news.screens.di.app;

import com.google.gson.Gson;
import com.news.screens.SKAppConfig;
import com.news.screens.repository.local.storage.FollowManager;
import com.news.screens.user.UserManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideFollowManagerFactory implements Factory<FollowManager<?>> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<SKAppConfig> appConfigProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideFollowManagerFactory(
      ScreenKitDynamicProviderDefaultsModule module, Provider<Gson> gsonProvider,
      Provider<UserManager> userManagerProvider, Provider<SKAppConfig> appConfigProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.userManagerProvider = userManagerProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public FollowManager<?> get() {
    return provideFollowManager(module, gsonProvider.get(), userManagerProvider.get(), appConfigProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideFollowManagerFactory create(
      ScreenKitDynamicProviderDefaultsModule module, Provider<Gson> gsonProvider,
      Provider<UserManager> userManagerProvider, Provider<SKAppConfig> appConfigProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideFollowManagerFactory(module, gsonProvider, userManagerProvider, appConfigProvider);
  }

  /**
   * Callers that already hold all three dependencies can use this directly instead of going
   * through providers.
   */
  public static FollowManager<?> provideFollowManager(
      ScreenKitDynamicProviderDefaultsModule instance, Gson gson, UserManager userManager,
      SKAppConfig appConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideFollowManager(gson, userManager, appConfig));
  }
}
