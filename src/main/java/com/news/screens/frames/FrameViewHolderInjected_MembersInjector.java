/*
 * Dagger members injector that sets the text style helper, version checker and color style helper
 * fields on a FrameViewHolderInjected. It reads each value from its Provider when injectMembers()
 * runs, and the static inject methods assign each field directly.
 */
package com.news.screens.frames;

import com.news.screens.util.styles.ColorStyleHelper;
import com.news.screens.util.styles.TextStyleHelper;
import com.news.screens.util.versions.VersionChecker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FrameViewHolderInjected_MembersInjector implements MembersInjector<FrameViewHolderInjected> {
  private final Provider<TextStyleHelper> textStyleHelperProvider;

  private final Provider<VersionChecker> versionCheckerProvider;

  private final Provider<ColorStyleHelper> colorStyleHelperProvider;

  // Providers arrive in the same order create() takes them and stay unresolved until injection.
  public FrameViewHolderInjected_MembersInjector(Provider<TextStyleHelper> textStyleHelperProvider,
      Provider<VersionChecker> versionCheckerProvider,
      Provider<ColorStyleHelper> colorStyleHelperProvider) {
    this.textStyleHelperProvider = textStyleHelperProvider;
    this.versionCheckerProvider = versionCheckerProvider;
    this.colorStyleHelperProvider = colorStyleHelperProvider;
  }

  public static MembersInjector<FrameViewHolderInjected> create(
      Provider<TextStyleHelper> textStyleHelperProvider,
      Provider<VersionChecker> versionCheckerProvider,
      Provider<ColorStyleHelper> colorStyleHelperProvider) {
    return new FrameViewHolderInjected_MembersInjector(textStyleHelperProvider, versionCheckerProvider, colorStyleHelperProvider);
  }

  @Override
  public void injectMembers(FrameViewHolderInjected instance) {
    // Fields are written in this order with one get() per provider per call; a throwing provider
    // leaves the later fields unset while the earlier ones stay assigned.
    injectTextStyleHelper(instance, textStyleHelperProvider.get());
    injectVersionChecker(instance, versionCheckerProvider.get());
    injectColorStyleHelper(instance, colorStyleHelperProvider.get());
  }

  // This is a plain field assignment, so the field cannot be private, and a second call overwrites
  // the earlier helper.
  @InjectedFieldSignature("com.news.screens.frames.FrameViewHolderInjected.textStyleHelper")
  public static void injectTextStyleHelper(FrameViewHolderInjected instance,
      TextStyleHelper textStyleHelper) {
    instance.textStyleHelper = textStyleHelper;
  }

  @InjectedFieldSignature("com.news.screens.frames.FrameViewHolderInjected.versionChecker")
  public static void injectVersionChecker(FrameViewHolderInjected instance,
      VersionChecker versionChecker) {
    instance.versionChecker = versionChecker;
  }

  // This is the same direct write as the others; the signature annotation records which field it
  // targets.
  @InjectedFieldSignature("com.news.screens.frames.FrameViewHolderInjected.colorStyleHelper")
  public static void injectColorStyleHelper(FrameViewHolderInjected instance,
      ColorStyleHelper colorStyleHelper) {
    instance.colorStyleHelper = colorStyleHelper;
  }
}
