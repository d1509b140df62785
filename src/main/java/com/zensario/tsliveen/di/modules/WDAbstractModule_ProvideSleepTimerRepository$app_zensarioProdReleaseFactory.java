/*
 * Builds a SleepTimerRepository from a MediaServiceConnection. get() fetches the connection from
 * its provider and passes it to the module's provide method. It returns the result only if it is
 * non-null. Nothing is stored between calls, so each get() goes through the module again, even
 * though the metadata names singleton scope.
 */
package com.zensario.tsliveen.di.modules;

import com.wd.mobile.core.domain.sleeptimer.SleepTimerRepository;
import com.wd.mobile.player.common.MediaServiceConnection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WDAbstractModule_ProvideSleepTimerRepository$app_zensarioProdReleaseFactory implements Factory<SleepTimerRepository> {
  private final WDAbstractModule module;

  private final Provider<MediaServiceConnection> mediaServiceConnectionProvider;

  public WDAbstractModule_ProvideSleepTimerRepository$app_zensarioProdReleaseFactory(
      WDAbstractModule module,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider) {
    this.module = module;
    this.mediaServiceConnectionProvider = mediaServiceConnectionProvider;
  }

  @Override
  public SleepTimerRepository get() {
    // The connection is fetched on each call, so every repository this factory returns is built
    // from whatever connection the provider gives at that moment.
    return provideSleepTimerRepository$app_zensarioProdRelease(module, mediaServiceConnectionProvider.get());
  }

  public static WDAbstractModule_ProvideSleepTimerRepository$app_zensarioProdReleaseFactory create(
      WDAbstractModule module,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider) {
    return new WDAbstractModule_ProvideSleepTimerRepository$app_zensarioProdReleaseFactory(module, mediaServiceConnectionProvider);
  }

  // Static entry point that needs no factory instance. A null from the module method causes a
  // NullPointerException instead of being returned to the caller.
  public static SleepTimerRepository provideSleepTimerRepository$app_zensarioProdRelease(
      WDAbstractModule instance, MediaServiceConnection mediaServiceConnection) {
    return Preconditions.checkNotNullFromProvides(instance.provideSleepTimerRepository$app_zensarioProdRelease(mediaServiceConnection));
  }
}
