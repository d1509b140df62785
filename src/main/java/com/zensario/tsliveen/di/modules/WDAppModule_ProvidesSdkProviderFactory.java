/*
 * Builds an SdkProvider from a GetBranchParamsUseCase and an Application. get() fetches the use
 * case first, then the Application, and passes both to the module's providesSdkProvider. The
 * result is returned after a non-null check. The binding is unscoped and this class caches
 * nothing, so each get() asks the module again.
 */
package com.zensario.tsliveen.di.modules;

import android.app.Application;

import com.zensario.tsliveen.service.sdkprovider.SdkProvider;
import com.zensario.tsliveen.ui.utils.GetBranchParamsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
public final class WDAppModule_ProvidesSdkProviderFactory implements Factory<SdkProvider> {
  private final WDAppModule module;

  private final Provider<GetBranchParamsUseCase> getBranchParamsUseCaseProvider;

  private final Provider<Application> applicationProvider;

  public WDAppModule_ProvidesSdkProviderFactory(WDAppModule module,
      Provider<GetBranchParamsUseCase> getBranchParamsUseCaseProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.getBranchParamsUseCaseProvider = getBranchParamsUseCaseProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SdkProvider get() {
    // Java evaluates arguments left to right, so the use case provider is called before the
    // Application provider. If the first one throws, the second is never reached.
    return providesSdkProvider(module, getBranchParamsUseCaseProvider.get(), applicationProvider.get());
  }

  public static WDAppModule_ProvidesSdkProviderFactory create(WDAppModule module,
      Provider<GetBranchParamsUseCase> getBranchParamsUseCaseProvider,
      Provider<Application> applicationProvider) {
    return new WDAppModule_ProvidesSdkProviderFactory(module, getBranchParamsUseCaseProvider, applicationProvider);
  }

  // Static entry point that takes both dependencies already resolved. A null SdkProvider from the
  // module throws a NullPointerException instead of being returned.
  public static SdkProvider providesSdkProvider(WDAppModule instance,
      GetBranchParamsUseCase getBranchParamsUseCase, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providesSdkProvider(getBranchParamsUseCase, application));
  }
}
