/*
 * Builds CarouselAdapter instances for Dagger, each given as its click handler a Kotlin function
 * that takes an Integer and returns Unit.
 */
package com.wd.mobile.frames.frames.stations.carousel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CarouselAdapter_Factory implements Factory<CarouselAdapter> {
  private final Provider<Function1<Integer, Unit>> onClickProvider;

  public CarouselAdapter_Factory(Provider<Function1<Integer, Unit>> onClickProvider) {
    this.onClickProvider = onClickProvider;
  }

  @Override
  public CarouselAdapter get() {
    // The provider is resolved on every get(), so each adapter gets the click handler bound then.
    return newInstance(onClickProvider.get());
  }

  /**
   * Makes a new factory on every call, because each one is tied to the provider passed in.
   */
  public static CarouselAdapter_Factory create(Provider<Function1<Integer, Unit>> onClickProvider) {
    return new CarouselAdapter_Factory(onClickProvider);
  }

  /**
   * Skips the provider entirely, so a caller that already holds a handler can build an adapter
   * directly.
   */
  public static CarouselAdapter newInstance(Function1<Integer, Unit> onClick) {
    return new CarouselAdapter(onClick);
  }
}
