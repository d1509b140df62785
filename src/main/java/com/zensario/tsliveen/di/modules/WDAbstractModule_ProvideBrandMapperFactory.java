package com.zensario.tsliveen.di.modules;

import android.content.Context;
import com.wd.mobile.core.domain.common.BrandMapper;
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
public final class WDAbstractModule_ProvideBrandMapperFactory implements Factory<BrandMapper> {
  private final WDAbstractModule module;

  private final Provider<Context> contextProvider;

  public WDAbstractModule_ProvideBrandMapperFactory(WDAbstractModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BrandMapper get() {
    return provideBrandMapper(module, contextProvider.get());
  }

  public static WDAbstractModule_ProvideBrandMapperFactory create(WDAbstractModule module, Provider<Context> contextProvider) {
    return new WDAbstractModule_ProvideBrandMapperFactory(module, contextProvider);
  }

  public static BrandMapper provideBrandMapper(WDAbstractModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrandMapper(context));
  }
}
