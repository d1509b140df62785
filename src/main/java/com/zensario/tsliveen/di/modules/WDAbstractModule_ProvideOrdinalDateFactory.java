package com.zensario.tsliveen.di.modules;

import android.content.Context;
import com.wd.mobile.core.domain.common.OrdinalDate;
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
public final class WDAbstractModule_ProvideOrdinalDateFactory implements Factory<OrdinalDate> {
  private final WDAbstractModule module;

  private final Provider<Context> contextProvider;

  public WDAbstractModule_ProvideOrdinalDateFactory(WDAbstractModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrdinalDate get() {
    return provideOrdinalDate(module, contextProvider.get());
  }

  public static WDAbstractModule_ProvideOrdinalDateFactory create(WDAbstractModule module, Provider<Context> contextProvider) {
    return new WDAbstractModule_ProvideOrdinalDateFactory(module, contextProvider);
  }

  public static OrdinalDate provideOrdinalDate(WDAbstractModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrdinalDate(context));
  }
}
