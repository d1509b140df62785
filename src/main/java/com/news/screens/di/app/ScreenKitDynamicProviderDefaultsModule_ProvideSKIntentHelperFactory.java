/*
 * Supplies an SKIntentHelper by handing the Application from its provider to
 * ScreenKitDynamicProviderDefaultsModule.provideSKIntentHelper. The provider is read on each
 * get(), and each call goes back to the module. A null helper throws a NullPointerException with
 * the message below.
 */
package com.news.screens.di.app;

import android.app.Application;

import com.news.screens.ui.misc.intent.SKIntentHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenKitDynamicProviderDefaultsModule_ProvideSKIntentHelperFactory implements Factory<SKIntentHelper> {
  /**
   * The provider is only read inside get(), so the Application is not needed when the factory is
   * built.
   */
  private final Provider<Application> applicationProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideSKIntentHelperFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideSKIntentHelperFactory create(
      Provider<Application> applicationProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideSKIntentHelperFactory(applicationProvider);
  }

  public static SKIntentHelper provideSKIntentHelper(Application application) {
    return Preconditions.checkNotNull(ScreenKitDynamicProviderDefaultsModule.provideSKIntentHelper(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SKIntentHelper get() {
    return provideSKIntentHelper(applicationProvider.get());
  }
}
