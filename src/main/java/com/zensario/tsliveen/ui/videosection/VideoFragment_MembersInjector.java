/*
 * Fills a VideoFragment's factory field from a provider of ViewModelProvider.Factory. create wraps
 * the provider, and injectMembers fetches a factory on each call and assigns it to the fragment.
 */
package com.zensario.tsliveen.ui.videosection;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VideoFragment_MembersInjector implements MembersInjector<VideoFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public VideoFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<VideoFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new VideoFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(VideoFragment instance) {
    // A new get on every injection means sharing of the factory between fragments follows the
    // provider's binding.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Direct field assignment: the fragment's factory field must be visible from this package, and
   * any earlier value is overwritten.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.videosection.VideoFragment.factory")
  public static void injectFactory(VideoFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
