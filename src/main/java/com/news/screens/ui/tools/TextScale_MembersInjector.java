/*
 * Sets the two injected fields of an already built TextScale: the float text scale preference and
 * the TextStyleHelper. injectMembers gets one value from each provider and assigns it through the
 * matching static method. TextScale_Factory calls those static methods directly after
 * construction. The fields are package-private in TextScale, which is what allows this class to
 * write them.
 */
package com.news.screens.ui.tools;

import com.news.screens.preferences.Preference;
import com.news.screens.util.styles.TextStyleHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TextScale_MembersInjector implements MembersInjector<TextScale> {
  private final Provider<Preference<Float>> textScaleProvider;

  private final Provider<TextStyleHelper> textStyleHelperProvider;

  public TextScale_MembersInjector(Provider<Preference<Float>> textScaleProvider,
      Provider<TextStyleHelper> textStyleHelperProvider) {
    this.textScaleProvider = textScaleProvider;
    this.textStyleHelperProvider = textStyleHelperProvider;
  }

  public static MembersInjector<TextScale> create(Provider<Preference<Float>> textScaleProvider,
      Provider<TextStyleHelper> textStyleHelperProvider) {
    return new TextScale_MembersInjector(textScaleProvider, textStyleHelperProvider);
  }

  /**
   * Writes the preference that getCurrentTextScale reads and initView observes; TextScale methods
   * that read it fail if it is still null.
   */
  @InjectedFieldSignature("com.news.screens.ui.tools.TextScale.textScale")
  public static void injectTextScale(TextScale instance, Preference<Float> textScale) {
    instance.textScale = textScale;
  }

  @InjectedFieldSignature("com.news.screens.ui.tools.TextScale.textStyleHelper")
  public static void injectTextStyleHelper(TextScale instance, TextStyleHelper textStyleHelper) {
    instance.textStyleHelper = textStyleHelper;
  }

  @Override
  public void injectMembers(TextScale instance) {
    // The preference is set before the helper; both must be set before initView or any subscribe
    // call on the instance.
    injectTextScale(instance, textScaleProvider.get());
    injectTextStyleHelper(instance, textStyleHelperProvider.get());
  }
}
