/*
 * Sets the two fields of AudioTextToSpeechFrame.Injected. During injectMembers the controller
 * manager and the model transform are each resolved with get(), and the results are assigned
 * directly through static helpers. Nothing is cached in the injector between calls.
 */
package com.sylavel.newskit.audio.frame;

import com.sylavel.newskit.audio.api.MediaControllerManager;
import com.sylavel.newskit.audio.api.MediaModelTransform;
import com.sylavel.newskit.audio.frame.AudioTextToSpeechFrame.Injected;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AudioTextToSpeechFrame_Injected_MembersInjector implements MembersInjector<Injected> {
  private final Provider<MediaControllerManager> mediaControllerManagerProvider;

  private final Provider<MediaModelTransform> mediaModelTransformProvider;

  public AudioTextToSpeechFrame_Injected_MembersInjector(
      Provider<MediaControllerManager> mediaControllerManagerProvider,
      Provider<MediaModelTransform> mediaModelTransformProvider) {
    this.mediaControllerManagerProvider = mediaControllerManagerProvider;
    this.mediaModelTransformProvider = mediaModelTransformProvider;
  }

  public static MembersInjector<Injected> create(
      Provider<MediaControllerManager> mediaControllerManagerProvider,
      Provider<MediaModelTransform> mediaModelTransformProvider) {
    return new AudioTextToSpeechFrame_Injected_MembersInjector(mediaControllerManagerProvider, mediaModelTransformProvider);
  }

  /**
   * Each call to injectMembers makes a fresh pair of get() calls. Re-injecting the same instance
   * can therefore replace its fields with new objects when the bindings are unscoped.
   */
  @Override
  public void injectMembers(Injected instance) {
    injectMediaControllerManager(instance, mediaControllerManagerProvider.get());
    injectMediaModelTransform(instance, mediaModelTransformProvider.get());
  }

  /**
   * Writes without a null check; a provider that returns null leaves the field null.
   */
  @InjectedFieldSignature("com.sylavel.newskit.audio.frame.AudioTextToSpeechFrame.Injected.mediaControllerManager")
  public static void injectMediaControllerManager(Injected instance,
      MediaControllerManager mediaControllerManager) {
    instance.mediaControllerManager = mediaControllerManager;
  }

  @InjectedFieldSignature("com.sylavel.newskit.audio.frame.AudioTextToSpeechFrame.Injected.mediaModelTransform")
  public static void injectMediaModelTransform(Injected instance,
      MediaModelTransform mediaModelTransform) {
    instance.mediaModelTransform = mediaModelTransform;
  }
}
