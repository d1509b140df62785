/*
 * Supplies an OfflineManager from the module's no-argument provideOfflineManager, null-checked
 * through checkNotNullFromProvides. The factory captures only the module, set once through create
 * or the constructor. Every get call reaches the module again, since no instance is stored.
 */
package com.news.screens.di.app;

import com.news.screens.repository.offline.OfflineManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideOfflineManagerFactory implements Factory<OfflineManager> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  public ScreenKitDynamicProviderDefaultsModule_ProvideOfflineManagerFactory(
      ScreenKitDynamicProviderDefaultsModule module) {
    this.module = module;
  }

  @Override
  public OfflineManager get() {
    return provideOfflineManager(module);
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideOfflineManagerFactory create(
      ScreenKitDynamicProviderDefaultsModule module) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideOfflineManagerFactory(module);
  }

  /**
   * Callable without a factory; throws instead of returning null if the module gives no manager.
   */
  public static OfflineManager provideOfflineManager(
      ScreenKitDynamicProviderDefaultsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOfflineManager());
  }
}
