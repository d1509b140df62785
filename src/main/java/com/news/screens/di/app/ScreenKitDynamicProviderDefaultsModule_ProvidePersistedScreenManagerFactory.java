/*
 * Supplies a PersistedScreenManager for injection by calling the module's no-argument
 * providePersistedScreenManager method; get() and the static helper share that one path, and the
 * only state is the module.
 */
package com.news.screens.di.app;

import com.news.screens.ui.theater.fragment.PersistedScreenManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvidePersistedScreenManagerFactory implements Factory<PersistedScreenManager> {
  /**
   * The module whose provider method produces every result; it is set once in the constructor and
   * never replaced.
   */
  private final ScreenKitDynamicProviderDefaultsModule module;

  public ScreenKitDynamicProviderDefaultsModule_ProvidePersistedScreenManagerFactory(
      ScreenKitDynamicProviderDefaultsModule module) {
    this.module = module;
  }

  @Override
  public PersistedScreenManager get() {
    return providePersistedScreenManager(module);
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvidePersistedScreenManagerFactory create(
      ScreenKitDynamicProviderDefaultsModule module) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvidePersistedScreenManagerFactory(module);
  }

  public static PersistedScreenManager providePersistedScreenManager(
      ScreenKitDynamicProviderDefaultsModule instance) {
    // A null from the module method throws here instead of reaching the caller, and nothing is
    // cached, so every get() asks the module again.
    return Preconditions.checkNotNullFromProvides(instance.providePersistedScreenManager());
  }
}
