/*
 * Injects the three fields of a VersionItemViewHolder from Dagger providers: the app metadata use
 * case, a ViewModelProvider.Factory and the user preferences repository. injectMembers pulls one
 * value from each provider per call and writes it through static setters. The app metadata field
 * is set through WDFrameViewHolder_MembersInjector, which accepts this holder, so this class has
 * no setter of its own for it.
 */
package com.wd.mobile.frames.frames.versionitem;

import androidx.lifecycle.ViewModelProvider;

import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;
import com.wd.mobile.frames.common.tools.WDFrameViewHolder_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VersionItemViewHolder_MembersInjector implements MembersInjector<VersionItemViewHolder> {
  /**
   * Feeds the field that WDFrameViewHolder_MembersInjector writes, not one of this class's own
   * setters.
   */
  private final Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  public VersionItemViewHolder_MembersInjector(
      Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    this.getAppMetaDataUseCaseProvider = getAppMetaDataUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
  }

  public static MembersInjector<VersionItemViewHolder> create(
      Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider) {
    return new VersionItemViewHolder_MembersInjector(getAppMetaDataUseCaseProvider, viewModelFactoryProvider, userPreferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(VersionItemViewHolder instance) {
    // The field handled by the shared injector is set first, before the holder's own fields, and a
    // throwing provider leaves the later fields unset.
    WDFrameViewHolder_MembersInjector.injectGetAppMetaDataUseCase(instance, getAppMetaDataUseCaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.versionitem.VersionItemViewHolder.viewModelFactory")
  public static void injectViewModelFactory(VersionItemViewHolder instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writing the field directly means it must be visible from this package, so it cannot be
    // private in the holder.
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Public and static, so this one field can be set without the other providers.
   */
  @InjectedFieldSignature("com.wd.mobile.frames.frames.versionitem.VersionItemViewHolder.userPreferencesRepository")
  public static void injectUserPreferencesRepository(VersionItemViewHolder instance,
      UserPreferencesRepository userPreferencesRepository) {
    instance.userPreferencesRepository = userPreferencesRepository;
  }
}
