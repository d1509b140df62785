/*
 * Fills the injected fields of a WDSleepTimerButtonsViewHolder from six Providers held since
 * construction. injectMembers first sets the app metadata use case through
 * WDFrameViewHolder_MembersInjector. It then sets the sleep timer mapper, the get and stop sleep
 * timer use cases, the ViewModelProvider factory and the SharedPreferences fields. Each public
 * static inject method performs one field assignment and can be called on its own, the way this
 * class calls WDFrameViewHolder_MembersInjector.
 */
package com.wd.mobile.frames.frames.sleeptimer.buttons;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase;
import com.wd.mobile.frames.common.tools.WDFrameViewHolder_MembersInjector;
import com.wd.mobile.frames.frames.sleeptimer.buttons.mapper.SleepTimerButtonsParamsToPresentationMapper;
import com.wd.mobile.media.domain.usecase.GetSleepTimerStateUseCase;
import com.wd.mobile.media.domain.usecase.StopSleepTimerStateUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WDSleepTimerButtonsViewHolder_MembersInjector implements MembersInjector<WDSleepTimerButtonsViewHolder> {
  // This value is resolved only when injectMembers runs, and it is passed to
  // WDFrameViewHolder_MembersInjector instead of to a local inject method.
  private final Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider;

  private final Provider<SleepTimerButtonsParamsToPresentationMapper> sleepTimerButtonsFrameParamsToPresentationMapperProvider;

  private final Provider<GetSleepTimerStateUseCase> getSleepTimerStateUseCaseProvider;

  private final Provider<StopSleepTimerStateUseCase> stopSleepTimerStateUseCaseProvider;

  // The field holds a Provider of the factory, not the factory itself, so the binding is looked up
  // at injection time rather than when this injector is built.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  // Stores the providers without calling them, so no dependency is created until injectMembers
  // runs; the argument order matches create and must stay aligned with it.
  public WDSleepTimerButtonsViewHolder_MembersInjector(
      Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider,
      Provider<SleepTimerButtonsParamsToPresentationMapper> sleepTimerButtonsFrameParamsToPresentationMapperProvider,
      Provider<GetSleepTimerStateUseCase> getSleepTimerStateUseCaseProvider,
      Provider<StopSleepTimerStateUseCase> stopSleepTimerStateUseCaseProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.getAppMetaDataUseCaseProvider = getAppMetaDataUseCaseProvider;
    this.sleepTimerButtonsFrameParamsToPresentationMapperProvider = sleepTimerButtonsFrameParamsToPresentationMapperProvider;
    this.getSleepTimerStateUseCaseProvider = getSleepTimerStateUseCaseProvider;
    this.stopSleepTimerStateUseCaseProvider = stopSleepTimerStateUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  // Static entry point equivalent to the constructor; it returns the MembersInjector interface, so
  // callers can hold the injector without depending on this concrete class.
  public static MembersInjector<WDSleepTimerButtonsViewHolder> create(
      Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider,
      Provider<SleepTimerButtonsParamsToPresentationMapper> sleepTimerButtonsFrameParamsToPresentationMapperProvider,
      Provider<GetSleepTimerStateUseCase> getSleepTimerStateUseCaseProvider,
      Provider<StopSleepTimerStateUseCase> stopSleepTimerStateUseCaseProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new WDSleepTimerButtonsViewHolder_MembersInjector(getAppMetaDataUseCaseProvider, sleepTimerButtonsFrameParamsToPresentationMapperProvider, getSleepTimerStateUseCaseProvider, stopSleepTimerStateUseCaseProvider, viewModelFactoryProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(WDSleepTimerButtonsViewHolder instance) {
    // The WDFrameViewHolder field is set first, then the fields specific to this holder; each
    // provider's get() is called exactly once per injectMembers call.
    WDFrameViewHolder_MembersInjector.injectGetAppMetaDataUseCase(instance, getAppMetaDataUseCaseProvider.get());
    injectSleepTimerButtonsFrameParamsToPresentationMapper(instance, sleepTimerButtonsFrameParamsToPresentationMapperProvider.get());
    injectGetSleepTimerStateUseCase(instance, getSleepTimerStateUseCaseProvider.get());
    injectStopSleepTimerStateUseCase(instance, stopSleepTimerStateUseCaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  // The annotation records the fully qualified field this method writes; the assignment is direct,
  // so the field must be non-private and reachable from this package.
  @InjectedFieldSignature("com.wd.mobile.frames.frames.sleeptimer.buttons.WDSleepTimerButtonsViewHolder.sleepTimerButtonsFrameParamsToPresentationMapper")
  public static void injectSleepTimerButtonsFrameParamsToPresentationMapper(
      WDSleepTimerButtonsViewHolder instance,
      SleepTimerButtonsParamsToPresentationMapper sleepTimerButtonsFrameParamsToPresentationMapper) {
    instance.sleepTimerButtonsFrameParamsToPresentationMapper = sleepTimerButtonsFrameParamsToPresentationMapper;
  }

  // Whatever is passed is assigned, including null; no check is made here.
  @InjectedFieldSignature("com.wd.mobile.frames.frames.sleeptimer.buttons.WDSleepTimerButtonsViewHolder.getSleepTimerStateUseCase")
  public static void injectGetSleepTimerStateUseCase(WDSleepTimerButtonsViewHolder instance,
      GetSleepTimerStateUseCase getSleepTimerStateUseCase) {
    instance.getSleepTimerStateUseCase = getSleepTimerStateUseCase;
  }

  // Overwrites any value already in the field, so calling injectMembers twice replaces all six
  // fields.
  @InjectedFieldSignature("com.wd.mobile.frames.frames.sleeptimer.buttons.WDSleepTimerButtonsViewHolder.stopSleepTimerStateUseCase")
  public static void injectStopSleepTimerStateUseCase(WDSleepTimerButtonsViewHolder instance,
      StopSleepTimerStateUseCase stopSleepTimerStateUseCase) {
    instance.stopSleepTimerStateUseCase = stopSleepTimerStateUseCase;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.sleeptimer.buttons.WDSleepTimerButtonsViewHolder.viewModelFactory")
  public static void injectViewModelFactory(WDSleepTimerButtonsViewHolder instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // A single assignment with no side effects; the SharedPreferences instance is stored as given.
  @InjectedFieldSignature("com.wd.mobile.frames.frames.sleeptimer.buttons.WDSleepTimerButtonsViewHolder.sharedPreferences")
  public static void injectSharedPreferences(WDSleepTimerButtonsViewHolder instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
