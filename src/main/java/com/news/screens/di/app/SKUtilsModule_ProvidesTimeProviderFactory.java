/*
 * Supplies a TimeProvider by calling the module's providesTimeProvider method. The factory keeps
 * only the module reference, so every get() call asks the module again.
 */
package com.news.screens.di.app;

import com.news.screens.util.time.TimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SKUtilsModule_ProvidesTimeProviderFactory implements Factory<TimeProvider> {
  private final SKUtilsModule module;

  public SKUtilsModule_ProvidesTimeProviderFactory(SKUtilsModule module) {
    this.module = module;
  }

  @Override
  public TimeProvider get() {
    return providesTimeProvider(module);
  }

  public static SKUtilsModule_ProvidesTimeProviderFactory create(SKUtilsModule module) {
    return new SKUtilsModule_ProvidesTimeProviderFactory(module);
  }

  /**
   * Rejects a null from the module method with a NullPointerException instead of passing null into
   * the graph.
   */
  public static TimeProvider providesTimeProvider(SKUtilsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesTimeProvider());
  }
}
