/*
 * Fills the two dependency fields of a message overlay view holder. injectMembers first sets the
 * app metadata use case through the shared frame holder injector, then the view model factory
 * through the local static setter. Each call asks both providers afresh.
 */
package com.wd.mobile.frames.frames.messageoverlay;

import androidx.lifecycle.ViewModelProvider;

import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase;
import com.wd.mobile.frames.common.tools.WDFrameViewHolder_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class WDMessageOverlayViewHolder_MembersInjector implements MembersInjector<WDMessageOverlayViewHolder> {
  private final javax.inject.Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider;

  // The holder receives a ViewModelProvider.Factory rather than a view model; what the factory
  // creates is decided where it is bound.
  private final javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // Stores both providers without resolving them, so a missing binding fails only once injection
  // runs.
  public WDMessageOverlayViewHolder_MembersInjector(
      javax.inject.Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.getAppMetaDataUseCaseProvider = getAppMetaDataUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WDMessageOverlayViewHolder> create(
      javax.inject.Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider,
      javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WDMessageOverlayViewHolder_MembersInjector(getAppMetaDataUseCaseProvider, viewModelFactoryProvider);
  }

  // If the metadata provider throws, the view model factory is never assigned.
  @Override
  public void injectMembers(WDMessageOverlayViewHolder instance) {
    WDFrameViewHolder_MembersInjector.injectGetAppMetaDataUseCase(instance, getAppMetaDataUseCaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The field must be reachable from this package for the direct assignment to compile.
  @InjectedFieldSignature("com.wd.mobile.frames.frames.messageoverlay.WDMessageOverlayViewHolder.viewModelFactory")
  public static void injectViewModelFactory(WDMessageOverlayViewHolder instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
