/*
 * Builds DatesMapperImpl objects for Dagger from a Context and an OrdinalDate, each drawn from its
 * own Provider. create wraps the two providers in a factory, get resolves both and hands them to
 * newInstance, and newInstance calls the constructor directly so code already holding the two
 * values can skip the providers.
 */
package com.zensario.tsliveen.ui.schedule;

import android.content.Context;

import com.wd.mobile.core.domain.common.OrdinalDate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope is only recorded here; get itself builds a fresh DatesMapperImpl on every
 * call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatesMapperImpl_Factory implements Factory<DatesMapperImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<OrdinalDate> ordinalDateProvider;

  public DatesMapperImpl_Factory(Provider<Context> contextProvider,
      Provider<OrdinalDate> ordinalDateProvider) {
    this.contextProvider = contextProvider;
    this.ordinalDateProvider = ordinalDateProvider;
  }

  @Override
  public DatesMapperImpl get() {
    return newInstance(contextProvider.get(), ordinalDateProvider.get());
  }

  public static DatesMapperImpl_Factory create(Provider<Context> contextProvider,
      Provider<OrdinalDate> ordinalDateProvider) {
    return new DatesMapperImpl_Factory(contextProvider, ordinalDateProvider);
  }

  public static DatesMapperImpl newInstance(Context context, OrdinalDate ordinalDate) {
    return new DatesMapperImpl(context, ordinalDate);
  }
}
