package com.zensario.tsliveen.di.modules;

import com.wd.mobile.player.adwizz.ObleNoInitializer;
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
public final class WDAbstractModule_ProvideObleNoInitializerFactory implements Factory<ObleNoInitializer> {
  private final WDAbstractModule module;

  public WDAbstractModule_ProvideObleNoInitializerFactory(WDAbstractModule module) {
    this.module = module;
  }

  @Override
  public ObleNoInitializer get() {
    return provideObleNoInitializer(module);
  }

  public static WDAbstractModule_ProvideObleNoInitializerFactory create(WDAbstractModule module) {
    return new WDAbstractModule_ProvideObleNoInitializerFactory(module);
  }

  public static ObleNoInitializer provideObleNoInitializer(WDAbstractModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideObleNoInitializer());
  }
}
