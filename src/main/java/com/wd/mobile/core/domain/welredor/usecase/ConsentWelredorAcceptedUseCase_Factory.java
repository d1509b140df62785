/*
 * Supplies ConsentWelredorAcceptedUseCase, whose only dependency is a CoroutineDispatcher carrying
 * the IoDispatcher qualifier recorded in the class annotation. get() resolves the dispatcher and
 * builds the use case through newInstance, which create() and direct callers can also reach.
 */
package com.wd.mobile.core.domain.welredor.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.wd.mobile.core.di.IoDispatcher")
@DaggerGenerated
public final class ConsentWelredorAcceptedUseCase_Factory implements Factory<ConsentWelredorAcceptedUseCase> {
  /**
   * Expected to supply the IoDispatcher-qualified dispatcher binding named in the class
   * annotation, not an unqualified one.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public ConsentWelredorAcceptedUseCase_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public ConsentWelredorAcceptedUseCase get() {
    // Each call yields a new use case instance built around whatever dispatcher the provider
    // returns at that moment.
    return newInstance(coroutineDispatcherProvider.get());
  }

  public static ConsentWelredorAcceptedUseCase_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new ConsentWelredorAcceptedUseCase_Factory(coroutineDispatcherProvider);
  }

  public static ConsentWelredorAcceptedUseCase newInstance(
      CoroutineDispatcher coroutineDispatcher) {
    return new ConsentWelredorAcceptedUseCase(coroutineDispatcher);
  }
}
