/*
 * Builds TextScale instances for Dagger. get constructs a new TextScale on every call, then fills
 * its text scale preference and TextStyleHelper fields through TextScale_MembersInjector. create
 * is a static shortcut for the constructor that keeps the two providers.
 */
package com.news.screens.ui.tools;

import com.news.screens.preferences.Preference;
import com.news.screens.util.styles.TextStyleHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class TextScale_Factory implements Factory<TextScale> {
  private final Provider<Preference<Float>> textScaleProvider;

  private final Provider<TextStyleHelper> textStyleHelperProvider;

  public TextScale_Factory(Provider<Preference<Float>> textScaleProvider,
      Provider<TextStyleHelper> textStyleHelperProvider) {
    this.textScaleProvider = textScaleProvider;
    this.textStyleHelperProvider = textStyleHelperProvider;
  }

  @Override
  public TextScale get() {
    // The constructor sets no fields, so the instance cannot be used until both injections below
    // have run.
    TextScale instance = newInstance();
    TextScale_MembersInjector.injectTextScale(instance, textScaleProvider.get());
    TextScale_MembersInjector.injectTextStyleHelper(instance, textStyleHelperProvider.get());
    return instance;
  }

  public static TextScale_Factory create(Provider<Preference<Float>> textScaleProvider,
      Provider<TextStyleHelper> textStyleHelperProvider) {
    return new TextScale_Factory(textScaleProvider, textStyleHelperProvider);
  }

  /**
   * Gives a bare TextScale whose injected fields are still null; callers must inject them before
   * use.
   */
  public static TextScale newInstance() {
    return new TextScale();
  }
}
