/*
 * Supplies a SchedulesRepository from a WDAbstractModule, a schedules service, a media database
 * and a placeholder manager. get resolves the three providers at call time and hands them, with
 * the module, to the static helper, which calls the module's method and rejects a null result. The
 * recorded Singleton scope is not enforced here, since get stores nothing between calls.
 */
package com.zensario.tsliveen.di.modules;

import com.wd.mobile.core.domain.api.SchedulesService;
import com.wd.mobile.core.domain.common.PlaceholderManager;
import com.wd.mobile.core.domain.schedules.SchedulesRepository;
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
public final class WDAbstractModule_ProvideSchedulesRepository$app_zensarioProdReleaseFactory implements Factory<SchedulesRepository> {
  private final WDAbstractModule module;

  private final Provider<SchedulesService> schedulesServiceProvider;

  /**
   * Provides the MediaDatabase that the module receives as its schedule database argument.
   */
  private final Provider<MediaDatabase> scheduleDbProvider;

  private final Provider<PlaceholderManager> placeholderManagerProvider;

  public WDAbstractModule_ProvideSchedulesRepository$app_zensarioProdReleaseFactory(
      WDAbstractModule module, Provider<SchedulesService> schedulesServiceProvider,
      Provider<MediaDatabase> scheduleDbProvider,
      Provider<PlaceholderManager> placeholderManagerProvider) {
    this.module = module;
    this.schedulesServiceProvider = schedulesServiceProvider;
    this.scheduleDbProvider = scheduleDbProvider;
    this.placeholderManagerProvider = placeholderManagerProvider;
  }

  @Override
  public SchedulesRepository get() {
    // The service is resolved first, then the database, then the placeholder manager; if one
    // provider throws, the rest are never asked.
    return provideSchedulesRepository$app_zensarioProdRelease(module, schedulesServiceProvider.get(), scheduleDbProvider.get(), placeholderManagerProvider.get());
  }

  /**
   * Only stores the arguments; no provider is resolved until get runs.
   */
  public static WDAbstractModule_ProvideSchedulesRepository$app_zensarioProdReleaseFactory create(
      WDAbstractModule module, Provider<SchedulesService> schedulesServiceProvider,
      Provider<MediaDatabase> scheduleDbProvider,
      Provider<PlaceholderManager> placeholderManagerProvider) {
    return new WDAbstractModule_ProvideSchedulesRepository$app_zensarioProdReleaseFactory(module, schedulesServiceProvider, scheduleDbProvider, placeholderManagerProvider);
  }

  public static SchedulesRepository provideSchedulesRepository$app_zensarioProdRelease(
      WDAbstractModule instance, SchedulesService schedulesService, MediaDatabase scheduleDb,
      PlaceholderManager placeholderManager) {
    // Throws NullPointerException if the module method returns null, so a SchedulesRepository
    // obtained this way is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulesRepository$app_zensarioProdRelease(schedulesService, scheduleDb, placeholderManager));
  }
}
