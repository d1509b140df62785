/*
 * Supplies a TheaterErrorHandler by calling the module's no-argument provideTheaterErrorHandler
 * method, with get() forwarding to the static helper that checks for null.
 */
package com.news.screens.di.app;

import com.news.screens.ui.theater.fragment.error.TheaterErrorHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideTheaterErrorHandlerFactory implements Factory<TheaterErrorHandler> {
  /**
   * The only state; every handler comes from this module instance.
   */
  private final ScreenKitDynamicProviderDefaultsModule module;

  public ScreenKitDynamicProviderDefaultsModule_ProvideTheaterErrorHandlerFactory(
      ScreenKitDynamicProviderDefaultsModule module) {
    this.module = module;
  }

  @Override
  public TheaterErrorHandler get() {
    // No handler is stored here, so each call goes back to the module.
    return provideTheaterErrorHandler(module);
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideTheaterErrorHandlerFactory create(
      ScreenKitDynamicProviderDefaultsModule module) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideTheaterErrorHandlerFactory(module);
  }

  public static TheaterErrorHandler provideTheaterErrorHandler(
      ScreenKitDynamicProviderDefaultsModule instance) {
    // Throws when the module returns null rather than handing a null handler to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideTheaterErrorHandler());
  }
}
