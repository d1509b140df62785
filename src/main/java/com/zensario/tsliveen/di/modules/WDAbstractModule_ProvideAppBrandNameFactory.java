/*
 * Supplies AppBrandName to the dependency graph by calling provideAppBrandName on the held
 * WDAbstractModule. Nothing is cached here, so every get call reaches the module again.
 */
package com.zensario.tsliveen.di.modules;

import com.wd.mobile.core.domain.welredor.model.AppBrandName;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WDAbstractModule_ProvideAppBrandNameFactory implements Factory<AppBrandName> {
  private final WDAbstractModule module;

  public WDAbstractModule_ProvideAppBrandNameFactory(WDAbstractModule module) {
    this.module = module;
  }

  @Override
  public AppBrandName get() {
    return provideAppBrandName(module);
  }

  public static WDAbstractModule_ProvideAppBrandNameFactory create(WDAbstractModule module) {
    return new WDAbstractModule_ProvideAppBrandNameFactory(module);
  }

  public static AppBrandName provideAppBrandName(WDAbstractModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // consumers never receive a null brand name.
    return Preconditions.checkNotNullFromProvides(instance.provideAppBrandName());
  }
}
