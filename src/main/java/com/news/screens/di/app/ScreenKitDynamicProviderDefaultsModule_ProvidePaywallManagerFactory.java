/*
 * Supplies a PaywallManager from the module's no-argument providePaywallManager, with
 * checkNotNullFromProvides turning a null result into an exception. Only the module is stored, and
 * each get call invokes it again. Getting the same manager across calls therefore depends on the
 * module or on a caching wrapper outside this class.
 */
package com.news.screens.di.app;

import com.news.screens.paywall.PaywallManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvidePaywallManagerFactory implements Factory<PaywallManager> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  public ScreenKitDynamicProviderDefaultsModule_ProvidePaywallManagerFactory(
      ScreenKitDynamicProviderDefaultsModule module) {
    this.module = module;
  }

  @Override
  public PaywallManager get() {
    return providePaywallManager(module);
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvidePaywallManagerFactory create(
      ScreenKitDynamicProviderDefaultsModule module) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvidePaywallManagerFactory(module);
  }

  /**
   * Static path for callers holding the module directly.
   */
  public static PaywallManager providePaywallManager(
      ScreenKitDynamicProviderDefaultsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePaywallManager());
  }
}
