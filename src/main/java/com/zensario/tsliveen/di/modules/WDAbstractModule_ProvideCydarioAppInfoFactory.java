package com.zensario.tsliveen.di.modules;

import cydario.appinfo.CydarioAppInfo;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class WDAbstractModule_ProvideCydarioAppInfoFactory implements Factory<CydarioAppInfo> {
  private final WDAbstractModule module;

  public WDAbstractModule_ProvideCydarioAppInfoFactory(WDAbstractModule module) {
    this.module = module;
  }

  @Override
  public CydarioAppInfo get() {
    return provideCydarioAppInfo(module);
  }

  public static WDAbstractModule_ProvideCydarioAppInfoFactory create(WDAbstractModule module) {
    return new WDAbstractModule_ProvideCydarioAppInfoFactory(module);
  }

  public static CydarioAppInfo provideCydarioAppInfo(WDAbstractModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCydarioAppInfo());
  }
}
