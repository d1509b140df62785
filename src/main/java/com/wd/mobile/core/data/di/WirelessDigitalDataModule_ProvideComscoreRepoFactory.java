/*
 * Binds the ComscoreRepository interface by handing a ComscoreRepositoryImpl, taken from its
 * provider, to the module's provideComscoreRepo method. On each call, get obtains the
 * implementation and passes it, with the stored module, to the static helper. That helper returns
 * the module's result after a null check. No instance is cached in this class, so repeated get
 * calls reach the module method again each time.
 */
package com.wd.mobile.core.data.di;

import com.wd.mobile.core.data.comscore.ComscoreRepositoryImpl;
import com.wd.mobile.core.domain.comscore.ComscoreRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class WirelessDigitalDataModule_ProvideComscoreRepoFactory implements Factory<ComscoreRepository> {
  private final WirelessDigitalDataModule module;

  private final Provider<ComscoreRepositoryImpl> comscoreRepositoryImplProvider;

  public WirelessDigitalDataModule_ProvideComscoreRepoFactory(WirelessDigitalDataModule module,
      Provider<ComscoreRepositoryImpl> comscoreRepositoryImplProvider) {
    this.module = module;
    this.comscoreRepositoryImplProvider = comscoreRepositoryImplProvider;
  }

  @Override
  public ComscoreRepository get() {
    return provideComscoreRepo(module, comscoreRepositoryImplProvider.get());
  }

  public static WirelessDigitalDataModule_ProvideComscoreRepoFactory create(
      WirelessDigitalDataModule module,
      Provider<ComscoreRepositoryImpl> comscoreRepositoryImplProvider) {
    return new WirelessDigitalDataModule_ProvideComscoreRepoFactory(module, comscoreRepositoryImplProvider);
  }

  public static ComscoreRepository provideComscoreRepo(WirelessDigitalDataModule instance,
      ComscoreRepositoryImpl comscoreRepositoryImpl) {
    // A null return from the module method raises an exception here rather than being handed back
    // as the repository.
    return Preconditions.checkNotNullFromProvides(instance.provideComscoreRepo(comscoreRepositoryImpl));
  }
}
