/*
 * Fills the single textStyleHelper field of an AudioControlView.Injected holder from a
 * TextStyleHelper Provider stored at construction.
 */
package com.sylavel.newskit.audio.app.widget;

import com.news.screens.util.styles.TextStyleHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AudioControlView_Injected_MembersInjector implements MembersInjector<AudioControlView.Injected> {
  private final Provider<TextStyleHelper> textStyleHelperProvider;

  public AudioControlView_Injected_MembersInjector(
      Provider<TextStyleHelper> textStyleHelperProvider) {
    this.textStyleHelperProvider = textStyleHelperProvider;
  }

  public static MembersInjector<AudioControlView.Injected> create(
      Provider<TextStyleHelper> textStyleHelperProvider) {
    return new AudioControlView_Injected_MembersInjector(textStyleHelperProvider);
  }

  /**
   * The provider is queried on every call, so each holder gets whatever the binding yields at that
   * moment; a null value is stored without any check.
   */
  @Override
  public void injectMembers(AudioControlView.Injected instance) {
    injectTextStyleHelper(instance, textStyleHelperProvider.get());
  }

  /**
   * Assigns the field directly, so it must be visible from this package; it can be called alone to
   * set the field without a provider.
   */
  @InjectedFieldSignature("com.sylavel.newskit.audio.app.widget.AudioControlView.Injected.textStyleHelper")
  public static void injectTextStyleHelper(AudioControlView.Injected instance,
      TextStyleHelper textStyleHelper) {
    instance.textStyleHelper = textStyleHelper;
  }
}
