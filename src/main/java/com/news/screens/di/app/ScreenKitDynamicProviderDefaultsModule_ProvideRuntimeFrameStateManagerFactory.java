/*
 * Supplies a RuntimeFrameStateManager by calling the module's no-argument
 * provideRuntimeFrameStateManager method; get() simply forwards to the static helper.
 */
package com.news.screens.di.app;

import com.news.screens.frames.states.RuntimeFrameStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.news.screens.di.app.ScreenKit")
@DaggerGenerated
public final class ScreenKitDynamicProviderDefaultsModule_ProvideRuntimeFrameStateManagerFactory implements Factory<RuntimeFrameStateManager> {
  /**
   * The only state held; it is fixed at construction and used on each get().
   */
  private final ScreenKitDynamicProviderDefaultsModule module;

  public ScreenKitDynamicProviderDefaultsModule_ProvideRuntimeFrameStateManagerFactory(
      ScreenKitDynamicProviderDefaultsModule module) {
    this.module = module;
  }

  @Override
  public RuntimeFrameStateManager get() {
    // No instance is stored, so repeated calls each go back to the module.
    return provideRuntimeFrameStateManager(module);
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideRuntimeFrameStateManagerFactory create(
      ScreenKitDynamicProviderDefaultsModule module) {
    return new ScreenKitDynamicProviderDefaultsModule_ProvideRuntimeFrameStateManagerFactory(module);
  }

  public static RuntimeFrameStateManager provideRuntimeFrameStateManager(
      ScreenKitDynamicProviderDefaultsModule instance) {
    // A null returned by the module method makes this throw rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideRuntimeFrameStateManager());
  }
}
