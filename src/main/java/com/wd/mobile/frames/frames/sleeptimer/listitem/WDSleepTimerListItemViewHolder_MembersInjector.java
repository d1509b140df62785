/*
 * Fills the four injectable fields of a WDSleepTimerListItemViewHolder from Dagger providers: a
 * mapper, the start and get sleep timer use cases, and a ViewModelProvider.Factory. The
 * constructor or create stores the providers. injectMembers then pulls one value from each
 * provider and hands it to the matching static inject method, which writes straight into the
 * holder's field. The holder must already exist, since nothing here constructs it.
 */
package com.wd.mobile.frames.frames.sleeptimer.listitem;

import androidx.lifecycle.ViewModelProvider;

import com.wd.mobile.frames.frames.sleeptimer.listitem.mapper.SleepTimerItemParamsToPresentationMapper;
import com.wd.mobile.media.domain.usecase.GetSleepTimerStateUseCase;
import com.wd.mobile.media.domain.usecase.StartSleepTimerStateUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WDSleepTimerListItemViewHolder_MembersInjector implements MembersInjector<WDSleepTimerListItemViewHolder> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks for a fresh resolution,
   * and whether instances are shared depends on how each binding is scoped.
   */
  private final Provider<SleepTimerItemParamsToPresentationMapper> mapperProvider;

  private final Provider<StartSleepTimerStateUseCase> startSleepTimerStateUseCaseProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<GetSleepTimerStateUseCase> getSleepTimerStateUseCaseProvider;

  public WDSleepTimerListItemViewHolder_MembersInjector(
      Provider<SleepTimerItemParamsToPresentationMapper> mapperProvider,
      Provider<StartSleepTimerStateUseCase> startSleepTimerStateUseCaseProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<GetSleepTimerStateUseCase> getSleepTimerStateUseCaseProvider) {
    this.mapperProvider = mapperProvider;
    this.startSleepTimerStateUseCaseProvider = startSleepTimerStateUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.getSleepTimerStateUseCaseProvider = getSleepTimerStateUseCaseProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it adds no caching, so each call yields a
   * separate injector.
   */
  public static MembersInjector<WDSleepTimerListItemViewHolder> create(
      Provider<SleepTimerItemParamsToPresentationMapper> mapperProvider,
      Provider<StartSleepTimerStateUseCase> startSleepTimerStateUseCaseProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<GetSleepTimerStateUseCase> getSleepTimerStateUseCaseProvider) {
    return new WDSleepTimerListItemViewHolder_MembersInjector(mapperProvider, startSleepTimerStateUseCaseProvider, viewModelFactoryProvider, getSleepTimerStateUseCaseProvider);
  }

  @Override
  public void injectMembers(WDSleepTimerListItemViewHolder instance) {
    // Fields are set in this fixed order, mapper first and the get use case last; a provider that
    // throws leaves the fields after it unset.
    injectMapper(instance, mapperProvider.get());
    injectStartSleepTimerStateUseCase(instance, startSleepTimerStateUseCaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectGetSleepTimerStateUseCase(instance, getSleepTimerStateUseCaseProvider.get());
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.sleeptimer.listitem.WDSleepTimerListItemViewHolder.mapper")
  public static void injectMapper(WDSleepTimerListItemViewHolder instance,
      SleepTimerItemParamsToPresentationMapper mapper) {
    // The direct assignment needs the holder's mapper field to be visible from this package, so it
    // cannot be private.
    instance.mapper = mapper;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.sleeptimer.listitem.WDSleepTimerListItemViewHolder.startSleepTimerStateUseCase")
  public static void injectStartSleepTimerStateUseCase(WDSleepTimerListItemViewHolder instance,
      StartSleepTimerStateUseCase startSleepTimerStateUseCase) {
    instance.startSleepTimerStateUseCase = startSleepTimerStateUseCase;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.sleeptimer.listitem.WDSleepTimerListItemViewHolder.viewModelFactory")
  public static void injectViewModelFactory(WDSleepTimerListItemViewHolder instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Public and static, so a caller can set just this field without building the injector or
    // touching the other three providers.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.sleeptimer.listitem.WDSleepTimerListItemViewHolder.getSleepTimerStateUseCase")
  public static void injectGetSleepTimerStateUseCase(WDSleepTimerListItemViewHolder instance,
      GetSleepTimerStateUseCase getSleepTimerStateUseCase) {
    instance.getSleepTimerStateUseCase = getSleepTimerStateUseCase;
  }
}
