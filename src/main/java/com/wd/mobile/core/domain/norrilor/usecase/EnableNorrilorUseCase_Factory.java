/*
 * Produces EnableNorrilorUseCase objects from two providers, a NorrilorRepository and a
 * CoroutineDispatcher. On every get() it resolves both and passes them in constructor order to
 * newInstance. The qualifier metadata records that the dispatcher dependency is bound under the
 * IoDispatcher qualifier, so the dispatcher injected here is the one bound with that qualifier,
 * not an unqualified CoroutineDispatcher.
 */
package com.wd.mobile.core.domain.norrilor.usecase;

import com.wd.mobile.core.domain.norrilor.repository.NorrilorRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.wd.mobile.core.di.IoDispatcher")
@DaggerGenerated
public final class EnableNorrilorUseCase_Factory implements Factory<EnableNorrilorUseCase> {
  private final Provider<NorrilorRepository> norrilorRepositoryProvider;

  /**
   * Provider for the IoDispatcher-qualified dispatcher named in the class annotation.
   */
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public EnableNorrilorUseCase_Factory(Provider<NorrilorRepository> norrilorRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.norrilorRepositoryProvider = norrilorRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public EnableNorrilorUseCase get() {
    // The argument order must match the EnableNorrilorUseCase constructor, with the repository
    // first and the dispatcher second.
    return newInstance(norrilorRepositoryProvider.get(), coroutineDispatcherProvider.get());
  }

  public static EnableNorrilorUseCase_Factory create(
      Provider<NorrilorRepository> norrilorRepositoryProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new EnableNorrilorUseCase_Factory(norrilorRepositoryProvider, coroutineDispatcherProvider);
  }

  public static EnableNorrilorUseCase newInstance(NorrilorRepository norrilorRepository,
      CoroutineDispatcher coroutineDispatcher) {
    return new EnableNorrilorUseCase(norrilorRepository, coroutineDispatcher);
  }
}
