/*
 * Supplies a SimpleStreamService built from an Android Context. get() fetches the Context from its
 * provider and passes it to the module's provide method. The result goes through Dagger's null
 * check. This class caches nothing, so each get() asks the module for a new value.
 */
package com.zensario.tsliveen.di.modules;

import android.content.Context;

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
public final class WDAbstractModule_ProvideSimpleStreamServiceFactory implements Factory<SimpleStreamService> {
  private final WDAbstractModule module;

  private final Provider<Context> contextProvider;

  public WDAbstractModule_ProvideSimpleStreamServiceFactory(WDAbstractModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SimpleStreamService get() {
    // The Context is taken from the provider at call time rather than at construction, so the
    // factory can be created before any Context is available.
    return provideSimpleStreamService(module, contextProvider.get());
  }

  public static WDAbstractModule_ProvideSimpleStreamServiceFactory create(WDAbstractModule module,
      Provider<Context> contextProvider) {
    return new WDAbstractModule_ProvideSimpleStreamServiceFactory(module, contextProvider);
  }

  // Static form of the provide call. A null result from the module throws instead of being
  // returned.
  public static SimpleStreamService provideSimpleStreamService(WDAbstractModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSimpleStreamService(context));
  }
}
