/*
 * Produces a TimestampFormatter from an Android Context. get() fetches the Context from its
 * provider and passes it to the module's provide method. The result goes through Dagger's null
 * check. The factory keeps no formatter between calls, so each get() asks the module again.
 */
package com.zensario.tsliveen.di.modules;

import android.content.Context;

import com.wd.mobile.core.domain.common.TimestampFormatter;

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
public final class WDAbstractModule_ProvideTimestampFormatterImplFactory implements Factory<TimestampFormatter> {
  private final WDAbstractModule module;

  private final Provider<Context> contextProvider;

  public WDAbstractModule_ProvideTimestampFormatterImplFactory(WDAbstractModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TimestampFormatter get() {
    // The Context is resolved only when a formatter is requested, so creating the factory has no
    // side effects.
    return provideTimestampFormatterImpl(module, contextProvider.get());
  }

  public static WDAbstractModule_ProvideTimestampFormatterImplFactory create(WDAbstractModule module,
      Provider<Context> contextProvider) {
    return new WDAbstractModule_ProvideTimestampFormatterImplFactory(module, contextProvider);
  }

  // Static form of the provide call. A null formatter from the module throws instead of being
  // returned.
  public static TimestampFormatter provideTimestampFormatterImpl(WDAbstractModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideTimestampFormatterImpl(context));
  }
}
