/*
 * Fills three fields of a SleepTimerButtonsViewHolder from Dagger providers: its
 * params-to-presentation mapper, its ViewModelProvider.Factory and its SharedPreferences. The
 * providers are captured once, through the constructor or create. Each injectMembers call then
 * asks every provider for a value with get and writes it into the instance through the static
 * inject methods. Those static methods can also be called on their own to set a single field.
 */
package com.wd.mobile.frames.frames.sleeptimer.sleeptimerbuttons;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.wd.mobile.frames.frames.sleeptimer.sleeptimerbuttons.mapper.SleepTimerButtonsParamsToPresentationMapper;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SleepTimerButtonsViewHolder_MembersInjector implements MembersInjector<SleepTimerButtonsViewHolder> {
  // Providers are kept instead of values so that each injection fetches anew; whether get returns
  // a shared or a fresh object depends on how each provider is bound.
  private final Provider<SleepTimerButtonsParamsToPresentationMapper> sleepTimerButtonsFrameParamsToPresentationMapperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SleepTimerButtonsViewHolder_MembersInjector(
      Provider<SleepTimerButtonsParamsToPresentationMapper> sleepTimerButtonsFrameParamsToPresentationMapperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sleepTimerButtonsFrameParamsToPresentationMapperProvider = sleepTimerButtonsFrameParamsToPresentationMapperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  // Static counterpart of the constructor; it returns the injector typed as MembersInjector.
  public static MembersInjector<SleepTimerButtonsViewHolder> create(
      Provider<SleepTimerButtonsParamsToPresentationMapper> sleepTimerButtonsFrameParamsToPresentationMapperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SleepTimerButtonsViewHolder_MembersInjector(sleepTimerButtonsFrameParamsToPresentationMapperProvider, viewModelFactoryProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SleepTimerButtonsViewHolder instance) {
    // Fields are set in the order mapper, factory, preferences. If a provider throws on get, the
    // exception propagates and the fields after it stay unset.
    injectSleepTimerButtonsFrameParamsToPresentationMapper(instance, sleepTimerButtonsFrameParamsToPresentationMapperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  // Assigns the field directly, so the target field must not be private. The annotation names
  // which field this method fills.
  @InjectedFieldSignature("com.wd.mobile.frames.frames.sleeptimer.sleeptimerbuttons.SleepTimerButtonsViewHolder.sleepTimerButtonsFrameParamsToPresentationMapper")
  public static void injectSleepTimerButtonsFrameParamsToPresentationMapper(
      SleepTimerButtonsViewHolder instance,
      SleepTimerButtonsParamsToPresentationMapper sleepTimerButtonsFrameParamsToPresentationMapper) {
    instance.sleepTimerButtonsFrameParamsToPresentationMapper = sleepTimerButtonsFrameParamsToPresentationMapper;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.sleeptimer.sleeptimerbuttons.SleepTimerButtonsViewHolder.viewModelFactory")
  public static void injectViewModelFactory(SleepTimerButtonsViewHolder instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.sleeptimer.sleeptimerbuttons.SleepTimerButtonsViewHolder.sharedPreferences")
  public static void injectSharedPreferences(SleepTimerButtonsViewHolder instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
