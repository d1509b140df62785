/*
 * Builds BranchCustomEventUseCase objects for Dagger from two providers, a BranchRepository and a
 * CoroutineDispatcher bound under the IoDispatcher qualifier named in the class metadata. The
 * container calls create once to hold the providers. It then calls get whenever it needs an
 * instance. get pulls a value from each provider and passes them to newInstance, which calls the
 * use case constructor directly.
 */
package com.wd.mobile.core.domain.branch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.wd.mobile.core.di.IoDispatcher")
@DaggerGenerated
public final class BranchCustomEventUseCase_Factory implements Factory<BranchCustomEventUseCase> {
  private final Provider<BranchRepository> branchRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public BranchCustomEventUseCase_Factory(
      Provider<BranchRepository> branchRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.branchRepositoryProvider = branchRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public BranchCustomEventUseCase get() {
    // Both providers are asked again on every call, so whether the repository and dispatcher are
    // shared between instances depends on how those providers are scoped.
    return newInstance(branchRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static BranchCustomEventUseCase_Factory create(
      Provider<BranchRepository> branchRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new BranchCustomEventUseCase_Factory(branchRepositoryProvider, ioDispatcherProvider);
  }

  public static BranchCustomEventUseCase newInstance(BranchRepository branchRepository,
      CoroutineDispatcher ioDispatcher) {
    return new BranchCustomEventUseCase(branchRepository, ioDispatcher);
  }
}
