/*
 * Sets the single intentHelper field of SleepTimerFrame.SleepTimerInjected from an
 * AudioIntentHelper provider, which is resolved with get() when injectMembers runs.
 */
package com.sylavel.newskit.audio.frame;

import com.sylavel.newskit.audio.api.AudioIntentHelper;
import com.sylavel.newskit.audio.frame.SleepTimerFrame.SleepTimerInjected;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SleepTimerFrame_SleepTimerInjected_MembersInjector implements MembersInjector<SleepTimerInjected> {
  private final Provider<AudioIntentHelper> intentHelperProvider;

  public SleepTimerFrame_SleepTimerInjected_MembersInjector(
      Provider<AudioIntentHelper> intentHelperProvider) {
    this.intentHelperProvider = intentHelperProvider;
  }

  public static MembersInjector<SleepTimerInjected> create(
      Provider<AudioIntentHelper> intentHelperProvider) {
    return new SleepTimerFrame_SleepTimerInjected_MembersInjector(intentHelperProvider);
  }

  /**
   * One get() per injection, with no caching, so each injected object gets whatever the binding
   * yields at that moment.
   */
  @Override
  public void injectMembers(SleepTimerInjected instance) {
    injectIntentHelper(instance, intentHelperProvider.get());
  }

  /**
   * Public static so component code can assign the field without building an injector. The
   * annotation records which field it writes, and that field must be non-private.
   */
  @InjectedFieldSignature("com.sylavel.newskit.audio.frame.SleepTimerFrame.SleepTimerInjected.intentHelper")
  public static void injectIntentHelper(SleepTimerInjected instance,
      AudioIntentHelper intentHelper) {
    instance.intentHelper = intentHelper;
  }
}
