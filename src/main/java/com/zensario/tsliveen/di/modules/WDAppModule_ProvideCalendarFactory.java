package com.zensario.tsliveen.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import java.util.Calendar;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WDAppModule_ProvideCalendarFactory implements Factory<Calendar> {
  private final WDAppModule module;

  public WDAppModule_ProvideCalendarFactory(WDAppModule module) {
    this.module = module;
  }

  @Override
  public Calendar get() {
    return provideCalendar(module);
  }

  public static WDAppModule_ProvideCalendarFactory create(WDAppModule module) {
    return new WDAppModule_ProvideCalendarFactory(module);
  }

  public static Calendar provideCalendar(WDAppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCalendar());
  }
}
