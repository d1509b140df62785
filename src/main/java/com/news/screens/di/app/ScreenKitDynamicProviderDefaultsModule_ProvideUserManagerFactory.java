/*
 * Supplies a UserManager built by the module's provideUserManager from an Application and a
 * PaywallManager. Both are pulled from their providers on each get() call. The constructor and
 * create only store the module and the two providers. The static provideUserManager makes the call
 * and rejects a null result with a NullPointerException. The singleton scope is recorded only as
 * metadata and is not applied here, since no UserManager is kept.
 */
package com.news.screens.di.app;

import android.app.Application;

import com.news.screens.paywall.PaywallManager;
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
public final class ScreenKitDynamicProviderDefaultsModule_ProvideUserManagerFactory
    implements Factory<UserManager> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PaywallManager> paywallManagerProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideUserManagerFactory(
      ScreenKitDynamicProviderDefaultsModule module,
      Provider<Application> applicationProvider,
      Provider<PaywallManager> paywallManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.paywallManagerProvider = paywallManagerProvider;
  }

  @Override
  public UserManager get() {
    // The application provider is read before the paywall manager provider, following Java's
    // left-to-right argument order; if either get() throws, provideUserManager is never reached
    // and no UserManager is built.
    return provideUserManager(
        module, applicationProvider.get(), paywallManagerProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideUserManagerFactory create(
      ScreenKitDynamicProviderDefaultsModule module,
      Provider<Application> applicationProvider,
      Provider<PaywallManager> paywallManagerProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideUserManagerFactory(
        module, applicationProvider, paywallManagerProvider);
  }

  public static UserManager provideUserManager(
      ScreenKitDynamicProviderDefaultsModule instance,
      Application application,
      PaywallManager paywallManager) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideUserManager(application, paywallManager));
  }
}
