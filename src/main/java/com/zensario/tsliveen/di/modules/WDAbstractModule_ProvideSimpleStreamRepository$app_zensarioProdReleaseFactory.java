/*
 * Builds a SimpleStreamRepository whenever get() is called. It first asks the injected provider
 * for a SimpleStreamService, then passes it to the module's provide method and returns the result
 * after a non-null check. The class holds no instance, so every get() goes through the module
 * again; the singleton scope named in the metadata is not applied by anything in this class.
 */
package com.zensario.tsliveen.di.modules;

import com.wd.mobile.core.domain.simplestream.SimpleStreamRepository;
import com.wd.mobile.core.domain.simplestream.SimpleStreamService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WDAbstractModule_ProvideSimpleStreamRepository$app_zensarioProdReleaseFactory implements Factory<SimpleStreamRepository> {
  private final WDAbstractModule module;

  private final Provider<SimpleStreamService> simpleStreamServiceProvider;

  public WDAbstractModule_ProvideSimpleStreamRepository$app_zensarioProdReleaseFactory(
      WDAbstractModule module, Provider<SimpleStreamService> simpleStreamServiceProvider) {
    this.module = module;
    this.simpleStreamServiceProvider = simpleStreamServiceProvider;
  }

  @Override
  public SimpleStreamRepository get() {
    // The service is fetched from its provider on each call, before the module runs, so any
    // failure in building the service shows up before the repository is created.
    return provideSimpleStreamRepository$app_zensarioProdRelease(module, simpleStreamServiceProvider.get());
  }

  public static WDAbstractModule_ProvideSimpleStreamRepository$app_zensarioProdReleaseFactory create(
      WDAbstractModule module, Provider<SimpleStreamService> simpleStreamServiceProvider) {
    return new WDAbstractModule_ProvideSimpleStreamRepository$app_zensarioProdReleaseFactory(module, simpleStreamServiceProvider);
  }

  // Static entry point that works without a factory instance. A null returned by the module method
  // causes a NullPointerException instead of being passed on.
  public static SimpleStreamRepository provideSimpleStreamRepository$app_zensarioProdRelease(
      WDAbstractModule instance, SimpleStreamService simpleStreamService) {
    return Preconditions.checkNotNullFromProvides(instance.provideSimpleStreamRepository$app_zensarioProdRelease(simpleStreamService));
  }
}
