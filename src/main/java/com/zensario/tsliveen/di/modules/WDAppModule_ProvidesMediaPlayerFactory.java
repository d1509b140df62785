package com.zensario.tsliveen.di.modules;

import android.content.Context;
import android.media.MediaPlayer;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WDAppModule_ProvidesMediaPlayerFactory implements Factory<MediaPlayer> {
  private final WDAppModule module;

  private final Provider<Context> contextProvider;

  public WDAppModule_ProvidesMediaPlayerFactory(WDAppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaPlayer get() {
    return providesMediaPlayer(module, contextProvider.get());
  }

  public static WDAppModule_ProvidesMediaPlayerFactory create(WDAppModule module, Provider<Context> contextProvider) {
    return new WDAppModule_ProvidesMediaPlayerFactory(module, contextProvider);
  }

  public static MediaPlayer providesMediaPlayer(WDAppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesMediaPlayer(context));
  }
}
