/*
 * Assembles a PodcastsRepository from a Context, a PodcastsService and a MediaDatabase by calling
 * AppDataModule.providePodcastsRepository. get() draws the three from their providers in that
 * order and passes them to the static providePodcastsRepository, which throws NullPointerException
 * if the module returns null. The recorded Singleton scope adds no caching inside this class.
 */
package com.zensario.tsliveen.di.modules;

import android.content.Context;

import com.wd.mobile.core.domain.api.PodcastsService;
import com.wd.mobile.core.domain.repository.podcasts.PodcastsRepository;
import com.wd.mobile.player.media.data.MediaDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppDataModule_ProvidePodcastsRepositoryFactory implements Factory<PodcastsRepository> {
  private final AppDataModule module;

  /**
   * This is the only factory here whose Context goes straight into a repository rather than into a
   * service.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PodcastsService> podcastsServiceProvider;

  /**
   * This holds the database dependency. The field name differs from the static method's mediaDb
   * parameter, but it carries the same MediaDatabase.
   */
  private final Provider<MediaDatabase> podcastsDbProvider;

  /**
   * The constructor order (context, service, database) matches create(); all three are stored
   * without being resolved.
   */
  public AppDataModule_ProvidePodcastsRepositoryFactory(AppDataModule module,
      Provider<Context> contextProvider, Provider<PodcastsService> podcastsServiceProvider,
      Provider<MediaDatabase> podcastsDbProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.podcastsServiceProvider = podcastsServiceProvider;
    this.podcastsDbProvider = podcastsDbProvider;
  }

  @Override
  public PodcastsRepository get() {
    // The context resolves first, then the service, then the database. An exception in any
    // provider skips the later ones and the module call.
    return providePodcastsRepository(module, contextProvider.get(), podcastsServiceProvider.get(), podcastsDbProvider.get());
  }

  /**
   * This is a static equivalent of the constructor with the same parameter order.
   */
  public static AppDataModule_ProvidePodcastsRepositoryFactory create(AppDataModule module,
      Provider<Context> contextProvider, Provider<PodcastsService> podcastsServiceProvider,
      Provider<MediaDatabase> podcastsDbProvider) {
    return new AppDataModule_ProvidePodcastsRepositoryFactory(module, contextProvider, podcastsServiceProvider, podcastsDbProvider);
  }

  /**
   * This takes resolved arguments directly. A null from the module becomes a NullPointerException
   * here.
   */
  public static PodcastsRepository providePodcastsRepository(AppDataModule instance,
      Context context, PodcastsService service, MediaDatabase mediaDb) {
    return Preconditions.checkNotNullFromProvides(instance.providePodcastsRepository(context, service, mediaDb));
  }
}
