/*
 * Supplies the MediaNotificationHelper binding by calling the module's
 * providesMediaNotificationHelper, which takes no arguments, and checking that the returned helper
 * is not null.
 */
package com.sylavel.newskit.audio.di;

import com.sylavel.newskit.audio.api.MediaNotificationHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.sylavel.newskit.audio.di.AudioScope")
public final class AudioDynamicProviderModule_ProvidesMediaNotificationHelperFactory implements Factory<MediaNotificationHelper> {
  private final AudioDynamicProviderModule module;

  public AudioDynamicProviderModule_ProvidesMediaNotificationHelperFactory(
      AudioDynamicProviderModule module) {
    this.module = module;
  }

  /**
   * No caching happens here, so every call builds or fetches through the module again, whatever
   * the recorded AudioScope implies.
   */
  @Override
  public MediaNotificationHelper get() {
    return providesMediaNotificationHelper(module);
  }

  public static AudioDynamicProviderModule_ProvidesMediaNotificationHelperFactory create(
      AudioDynamicProviderModule module) {
    return new AudioDynamicProviderModule_ProvidesMediaNotificationHelperFactory(module);
  }

  /**
   * Static delegate. A null helper from the module is turned into an exception by
   * checkNotNullFromProvides instead of being returned.
   */
  public static MediaNotificationHelper providesMediaNotificationHelper(
      AudioDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesMediaNotificationHelper());
  }
}
