/*
 * Supplies the MediaControllerManager binding by calling the module's
 * providesMediaControllerManager and rejecting null.
 */
package com.sylavel.newskit.audio.di;

import com.sylavel.newskit.audio.api.MediaControllerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unlike the other bindings from this module, the ScopeMetadata here names no scope, so the
 * binding is unscoped.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AudioDynamicProviderModule_ProvidesMediaControllerManagerFactory implements Factory<MediaControllerManager> {
  private final AudioDynamicProviderModule module;

  public AudioDynamicProviderModule_ProvidesMediaControllerManagerFactory(
      AudioDynamicProviderModule module) {
    this.module = module;
  }

  /**
   * Because the binding is unscoped and nothing is cached, every call runs the module method again
   * and can yield a separate manager.
   */
  @Override
  public MediaControllerManager get() {
    return providesMediaControllerManager(module);
  }

  public static AudioDynamicProviderModule_ProvidesMediaControllerManagerFactory create(
      AudioDynamicProviderModule module) {
    return new AudioDynamicProviderModule_ProvidesMediaControllerManagerFactory(module);
  }

  /**
   * Static delegate; a null result from the module method triggers the exception from
   * checkNotNullFromProvides.
   */
  public static MediaControllerManager providesMediaControllerManager(
      AudioDynamicProviderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesMediaControllerManager());
  }
}
