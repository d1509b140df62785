/*
 * Dagger factory that builds an NKIntentHelper through NewsKitDynamicProviderDefaultsModule. get()
 * asks each of its three providers for a value at call time and passes them to the static provide
 * method, which the create method and direct callers can also use without a factory instance.
 */
package com.sylavel.newskit.di.app;

import android.app.Application;

import com.news.screens.transformer.VideoUriTransformer;
import com.news.screens.ui.misc.intent.SKIntentHelper;
import com.sylavel.newskit.ui.misc.intent.NKIntentHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsKitDynamicProviderDefaultsModule_ProvideNKIntentHelperFactory implements 
    Factory<NKIntentHelper>
 {
  private final Provider<Application> applicationProvider;

  private final Provider<VideoUriTransformer> videoUriTransformerProvider;

  private final Provider<SKIntentHelper> skIntentHelperProvider;

  public NewsKitDynamicProviderDefaultsModule_ProvideNKIntentHelperFactory(
      Provider<Application> applicationProvider,
      Provider<VideoUriTransformer> videoUriTransformerProvider,
      Provider<SKIntentHelper> skIntentHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.videoUriTransformerProvider = videoUriTransformerProvider;
    this.skIntentHelperProvider = skIntentHelperProvider;
  }

  @Override
  public NKIntentHelper get() {
    // The providers are read on every call, so whether instances are shared depends on how each
    // provider is scoped.
    return provideNKIntentHelper(applicationProvider.get(), videoUriTransformerProvider.get(), skIntentHelperProvider.get());
  }

  public static NewsKitDynamicProviderDefaultsModule_ProvideNKIntentHelperFactory create(
      Provider<Application> applicationProvider,
      Provider<VideoUriTransformer> videoUriTransformerProvider,
      Provider<SKIntentHelper> skIntentHelperProvider) {
    return new NewsKitDynamicProviderDefaultsModule_ProvideNKIntentHelperFactory(applicationProvider, videoUriTransformerProvider, skIntentHelperProvider);
  }

  public static NKIntentHelper provideNKIntentHelper(Application application,
      VideoUriTransformer videoUriTransformer, SKIntentHelper skIntentHelper) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so null is never injected.
    return Preconditions.checkNotNull(NewsKitDynamicProviderDefaultsModule.provideNKIntentHelper(application, videoUriTransformer, skIntentHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
