/*
 * Supplies a UiModeHelper by handing the Application from appProvider to the module's
 * provideUiModeHelperProvider once per get() call. The constructor and create only store the
 * module and the provider. The static method makes the module call and throws a
 * NullPointerException on a null result. The singleton scope is recorded as metadata, and no
 * helper is kept in this class.
 */
package com.news.screens.di.app;

import android.app.Application;

import com.news.screens.util.styles.UiModeHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideUiModeHelperProviderFactory
    implements Factory<UiModeHelper> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  private final Provider<Application> appProvider;

  public ScreenKitDynamicProviderDefaultsModule_ProvideUiModeHelperProviderFactory(
      ScreenKitDynamicProviderDefaultsModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public UiModeHelper get() {
    // appProvider.get() runs on every request, so the module receives whichever Application the
    // provider yields at that moment.
    return provideUiModeHelperProvider(module, appProvider.get());
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideUiModeHelperProviderFactory create(
      ScreenKitDynamicProviderDefaultsModule module, Provider<Application> appProvider) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideUiModeHelperProviderFactory(
        module, appProvider);
  }

  public static UiModeHelper provideUiModeHelperProvider(
      ScreenKitDynamicProviderDefaultsModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideUiModeHelperProvider(app));
  }
}
