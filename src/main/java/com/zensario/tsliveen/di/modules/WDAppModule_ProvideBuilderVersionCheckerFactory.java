/*
 * Provides a BuildVersionChecker that depends on nothing except the module. Each get() calls the
 * module's provide method again, and the result is returned only if it is non-null.
 */
package com.zensario.tsliveen.di.modules;

import com.wd.mobile.core.domain.deviceInfo.BuildVersionChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WDAppModule_ProvideBuilderVersionCheckerFactory implements Factory<BuildVersionChecker> {
  private final WDAppModule module;

  public WDAppModule_ProvideBuilderVersionCheckerFactory(WDAppModule module) {
    this.module = module;
  }

  @Override
  public BuildVersionChecker get() {
    // There are no providers to resolve, so get() simply goes through the static method with the
    // stored module.
    return provideBuilderVersionChecker(module);
  }

  public static WDAppModule_ProvideBuilderVersionCheckerFactory create(WDAppModule module) {
    return new WDAppModule_ProvideBuilderVersionCheckerFactory(module);
  }

  // A null from the module method causes a NullPointerException instead of being returned.
  public static BuildVersionChecker provideBuilderVersionChecker(WDAppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBuilderVersionChecker());
  }
}
