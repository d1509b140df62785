/*
 * Supplies a Router from the module's no-argument providesRouter. get() calls the static
 * providesRouter with the stored module, which throws a NullPointerException if the module returns
 * null, and create mirrors the constructor. The singleton scope is recorded only as metadata, and
 * no Router is cached in this class.
 */
package com.news.screens.di.app;

import com.news.screens.ui.Router;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvidesRouterFactory
    implements Factory<Router> {
  private final ScreenKitDynamicProviderDefaultsModule module;

  public ScreenKitDynamicProviderDefaultsModule_ProvidesRouterFactory(
      ScreenKitDynamicProviderDefaultsModule module) {
    this.module = module;
  }

  @Override
  public Router get() {
    return providesRouter(module);
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvidesRouterFactory create(
      ScreenKitDynamicProviderDefaultsModule module) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvidesRouterFactory(module);
  }

  public static Router providesRouter(ScreenKitDynamicProviderDefaultsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesRouter());
  }
}
