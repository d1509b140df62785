package com.zensario.tsliveen.di.modules;

import android.content.Context;
import com.wd.mobile.core.domain.common.PlaceholderManager;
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
public final class WDAbstractModule_ProvidePlaceholderManagerFactory implements Factory<PlaceholderManager> {
  private final WDAbstractModule module;

  private final Provider<Context> contextProvider;

  public WDAbstractModule_ProvidePlaceholderManagerFactory(WDAbstractModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlaceholderManager get() {
    return providePlaceholderManager(module, contextProvider.get());
  }

  public static WDAbstractModule_ProvidePlaceholderManagerFactory create(WDAbstractModule module, Provider<Context> contextProvider) {
    return new WDAbstractModule_ProvidePlaceholderManagerFactory(module, contextProvider);
  }

  public static PlaceholderManager providePlaceholderManager(WDAbstractModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePlaceholderManager(context));
  }
}
