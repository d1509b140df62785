/*
 * Supplies AppRepository instances to the dependency graph by forwarding each request to the
 * module's providesAppRepository method. The instance method get and the static method share one
 * code path, so the null check is the same whichever one the graph calls.
 */
package com.news.screens.di.app;

import com.news.screens.repository.repositories.AppRepository;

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
    "KotlinInternalInJava"
})
public final class ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory implements Factory<AppRepository> {
  // The only state the factory keeps; the constructor stores it without checking it for null.
  private final ScreenKitDynamicProviderModule module;

  public ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory(
      ScreenKitDynamicProviderModule module) {
    this.module = module;
  }

  @Override
  public AppRepository get() {
    return providesAppRepository(module);
  }

  public static ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory create(
      ScreenKitDynamicProviderModule module) {
    return new ScreenKitDynamicProviderModule_ProvidesAppRepositoryFactory(module);
  }

  public static AppRepository providesAppRepository(ScreenKitDynamicProviderModule module) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // repository fails here during injection rather than later where it is used.
    return Preconditions.checkNotNullFromProvides(module.providesAppRepository());
  }
}
