/*
 * get obtains a WelredorRepositoryImpl from its provider and hands it to
 * MarketingModule.provideWelredorRepo, returning the result typed as WelredorRepository.
 * checkNotNullFromProvides enforces a non-null module result. Each get resolves the implementation
 * provider again, so consumers only share one repository when the provider or the module returns
 * the same instance.
 */
package app.marketing.di;

import com.wd.mobile.core.domain.welredor.repository.WelredorRepository;
import com.wd.mobile.marketing.data.welredor.repository.WelredorRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that exposes the WelredorRepositoryImpl from the provider as
 * WelredorRepository, through the module.
 */
public final class WelredorRepoFactory implements Factory<WelredorRepository> {
  public final MarketingModule module;

  public final Provider<WelredorRepositoryImpl> implProvider;

  public WelredorRepoFactory(MarketingModule module,
      Provider<WelredorRepositoryImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public WelredorRepository get() {
    return provideWelredorRepo(module, implProvider.get());
  }

  public static WelredorRepoFactory create(MarketingModule module,
      Provider<WelredorRepositoryImpl> implProvider) {
    return new WelredorRepoFactory(module, implProvider);
  }

  public static WelredorRepository provideWelredorRepo(MarketingModule instance,
      WelredorRepositoryImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideWelredorRepo(impl));
  }
}
