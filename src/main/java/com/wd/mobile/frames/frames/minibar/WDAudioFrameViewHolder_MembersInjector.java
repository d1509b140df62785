/*
 * Fills six fields of a WDAudioFrameViewHolder built elsewhere: a time-remaining formatter, a
 * ViewModelProvider.Factory, a MinibarAnimation, a PlayerAdapterProvider, SharedPreferences and a
 * FrameUiFactory. The constructor or create() stores one provider per field. injectMembers asks
 * each provider for a value and passes it to a static setter that assigns the field directly.
 * Because the setters write the fields themselves, those fields must stay visible within this
 * package.
 */
package com.wd.mobile.frames.frames.minibar;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.wd.mobile.core.data.player.PlayerAdapterProvider;
import com.wd.mobile.frames.common.providers.FrameUiFactory;
import com.wd.mobile.frames.common.tools.WDTimeRemainingFormatter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WDAudioFrameViewHolder_MembersInjector implements MembersInjector<WDAudioFrameViewHolder> {
  private final Provider<WDTimeRemainingFormatter> timeRemainingFormatterProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Named for the holder's playerAnimation field rather than for its MinibarAnimation type.
   */
  private final Provider<MinibarAnimation> playerAnimationProvider;

  /**
   * Holds a javax Provider of PlayerAdapterProvider. injectMembers unwraps it once, so the
   * holder's playerAdapterProvider field receives the PlayerAdapterProvider value itself, not this
   * provider.
   */
  private final Provider<PlayerAdapterProvider> playerAdapterProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<FrameUiFactory> frameUiFactoryProvider;

  /**
   * The parameters here, in create() and in injectMembers follow the same field sequence. Callers
   * pass providers positionally, so any reordering must be mirrored in all three places.
   */
  public WDAudioFrameViewHolder_MembersInjector(
      Provider<WDTimeRemainingFormatter> timeRemainingFormatterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MinibarAnimation> playerAnimationProvider,
      Provider<PlayerAdapterProvider> playerAdapterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FrameUiFactory> frameUiFactoryProvider) {
    this.timeRemainingFormatterProvider = timeRemainingFormatterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.playerAnimationProvider = playerAnimationProvider;
    this.playerAdapterProvider = playerAdapterProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.frameUiFactoryProvider = frameUiFactoryProvider;
  }

  public static MembersInjector<WDAudioFrameViewHolder> create(
      Provider<WDTimeRemainingFormatter> timeRemainingFormatterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<MinibarAnimation> playerAnimationProvider,
      Provider<PlayerAdapterProvider> playerAdapterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<FrameUiFactory> frameUiFactoryProvider) {
    return new WDAudioFrameViewHolder_MembersInjector(timeRemainingFormatterProvider, viewModelFactoryProvider, playerAnimationProvider, playerAdapterProvider, sharedPreferencesProvider, frameUiFactoryProvider);
  }

  @Override
  public void injectMembers(WDAudioFrameViewHolder instance) {
    // Fields are set one at a time in this order, formatter first and frame UI factory last. If a
    // provider throws partway, the fields before it stay set and the rest are left untouched.
    injectTimeRemainingFormatter(instance, timeRemainingFormatterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPlayerAnimation(instance, playerAnimationProvider.get());
    injectPlayerAdapterProvider(instance, playerAdapterProvider.get());
    // SharedPreferences is resolved at injection time, like every other field here, not when the
    // injector is created.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectFrameUiFactory(instance, frameUiFactoryProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes, matching the assignment below.
   */
  @InjectedFieldSignature("com.wd.mobile.frames.frames.minibar.WDAudioFrameViewHolder.timeRemainingFormatter")
  public static void injectTimeRemainingFormatter(WDAudioFrameViewHolder instance,
      WDTimeRemainingFormatter timeRemainingFormatter) {
    instance.timeRemainingFormatter = timeRemainingFormatter;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.minibar.WDAudioFrameViewHolder.viewModelFactory")
  public static void injectViewModelFactory(WDAudioFrameViewHolder instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.minibar.WDAudioFrameViewHolder.playerAnimation")
  public static void injectPlayerAnimation(WDAudioFrameViewHolder instance,
      MinibarAnimation playerAnimation) {
    instance.playerAnimation = playerAnimation;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.minibar.WDAudioFrameViewHolder.playerAdapterProvider")
  public static void injectPlayerAdapterProvider(WDAudioFrameViewHolder instance,
      PlayerAdapterProvider playerAdapterProvider) {
    instance.playerAdapterProvider = playerAdapterProvider;
  }

  @InjectedFieldSignature("com.wd.mobile.frames.frames.minibar.WDAudioFrameViewHolder.sharedPreferences")
  public static void injectSharedPreferences(WDAudioFrameViewHolder instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  /**
   * Can also be called on its own to set just the frame UI factory, for example on a holder whose
   * other fields are already set.
   */
  @InjectedFieldSignature("com.wd.mobile.frames.frames.minibar.WDAudioFrameViewHolder.frameUiFactory")
  public static void injectFrameUiFactory(WDAudioFrameViewHolder instance,
      FrameUiFactory frameUiFactory) {
    instance.frameUiFactory = frameUiFactory;
  }
}
