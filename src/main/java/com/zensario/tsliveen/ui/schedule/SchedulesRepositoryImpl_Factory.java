/*
 * Builds SchedulesRepositoryImpl objects for Dagger from four dependencies: the schedules service,
 * the media database, a placeholder manager and an outside coroutine scope. create stores the four
 * providers, get resolves them in that order and passes the values to newInstance, which calls the
 * constructor; newInstance can also be used directly with values already in hand.
 */
package com.zensario.tsliveen.ui.schedule;

import com.wd.mobile.core.domain.api.SchedulesService;
import com.wd.mobile.core.domain.common.PlaceholderManager;
import com.wd.mobile.player.media.data.MediaDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The singleton scope is only recorded here; each get call still constructs a new repository, so
 * whether one instance is shared depends on how the component holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SchedulesRepositoryImpl_Factory implements Factory<SchedulesRepositoryImpl> {
  private final Provider<SchedulesService> schedulesServiceProvider;

  private final Provider<MediaDatabase> dbProvider;

  private final Provider<PlaceholderManager> placeholderManagerProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  public SchedulesRepositoryImpl_Factory(Provider<SchedulesService> schedulesServiceProvider,
      Provider<MediaDatabase> dbProvider, Provider<PlaceholderManager> placeholderManagerProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.schedulesServiceProvider = schedulesServiceProvider;
    this.dbProvider = dbProvider;
    this.placeholderManagerProvider = placeholderManagerProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public SchedulesRepositoryImpl get() {
    // Java evaluates arguments left to right, so the providers are asked in field order; a
    // provider that throws stops the build before the later ones run.
    return newInstance(schedulesServiceProvider.get(), dbProvider.get(), placeholderManagerProvider.get(), externalScopeProvider.get());
  }

  public static SchedulesRepositoryImpl_Factory create(
      Provider<SchedulesService> schedulesServiceProvider, Provider<MediaDatabase> dbProvider,
      Provider<PlaceholderManager> placeholderManagerProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    return new SchedulesRepositoryImpl_Factory(schedulesServiceProvider, dbProvider, placeholderManagerProvider, externalScopeProvider);
  }

  public static SchedulesRepositoryImpl newInstance(SchedulesService schedulesService,
      MediaDatabase db, PlaceholderManager placeholderManager, CoroutineScope externalScope) {
    return new SchedulesRepositoryImpl(schedulesService, db, placeholderManager, externalScope);
  }
}
