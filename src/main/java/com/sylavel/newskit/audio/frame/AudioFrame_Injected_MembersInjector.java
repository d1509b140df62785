/*
 * Sets three fields on AudioFrame.Injected from providers held by the injector. injectMembers
 * resolves each provider with get() at the moment of injection and writes the result straight into
 * the field through a static helper. The object therefore receives concrete instances rather than
 * providers. Whether each get() returns a shared or a fresh instance depends on the scope of the
 * binding, which this class does not choose.
 */
package com.sylavel.newskit.audio.frame;

import com.sylavel.newskit.audio.api.AudioHelper;
import com.sylavel.newskit.audio.api.MediaBrowserHelper;
import com.sylavel.newskit.audio.api.MediaModelTransform;
import com.sylavel.newskit.audio.frame.AudioFrame.Injected;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AudioFrame_Injected_MembersInjector implements MembersInjector<Injected> {
  private final Provider<MediaBrowserHelper> mediaBrowserHelperProvider;

  private final Provider<MediaModelTransform> mediaModelTransformProvider;

  private final Provider<AudioHelper> audioHelperProvider;

  public AudioFrame_Injected_MembersInjector(
      Provider<MediaBrowserHelper> mediaBrowserHelperProvider,
      Provider<MediaModelTransform> mediaModelTransformProvider,
      Provider<AudioHelper> audioHelperProvider) {
    this.mediaBrowserHelperProvider = mediaBrowserHelperProvider;
    this.mediaModelTransformProvider = mediaModelTransformProvider;
    this.audioHelperProvider = audioHelperProvider;
  }

  public static MembersInjector<Injected> create(
      Provider<MediaBrowserHelper> mediaBrowserHelperProvider,
      Provider<MediaModelTransform> mediaModelTransformProvider,
      Provider<AudioHelper> audioHelperProvider) {
    return new AudioFrame_Injected_MembersInjector(mediaBrowserHelperProvider, mediaModelTransformProvider, audioHelperProvider);
  }

  /**
   * Resolution and assignment are interleaved: browser helper, then model transform, then audio
   * helper. If a later get() throws, the earlier fields are already set.
   */
  @Override
  public void injectMembers(Injected instance) {
    injectMediaBrowserHelper(instance, mediaBrowserHelperProvider.get());
    injectMediaModelTransform(instance, mediaModelTransformProvider.get());
    injectAudioHelper(instance, audioHelperProvider.get());
  }

  /**
   * The annotation names the field written below. Because the helper assigns it directly, that
   * field in Injected must be non-private and non-final.
   */
  @InjectedFieldSignature("com.sylavel.newskit.audio.frame.AudioFrame.Injected.mediaBrowserHelper")
  public static void injectMediaBrowserHelper(Injected instance,
      MediaBrowserHelper mediaBrowserHelper) {
    instance.mediaBrowserHelper = mediaBrowserHelper;
  }

  @InjectedFieldSignature("com.sylavel.newskit.audio.frame.AudioFrame.Injected.mediaModelTransform")
  public static void injectMediaModelTransform(Injected instance,
      MediaModelTransform mediaModelTransform) {
    instance.mediaModelTransform = mediaModelTransform;
  }

  @InjectedFieldSignature("com.sylavel.newskit.audio.frame.AudioFrame.Injected.audioHelper")
  public static void injectAudioHelper(Injected instance, AudioHelper audioHelper) {
    instance.audioHelper = audioHelper;
  }
}
