/*
 * Supplies TimeStorageDao to Dagger. Each get first resolves the WDDataBase provider and then asks
 * DatabaseModule for the DAO bound to that database. The static provideTimeStorageDao makes the
 * same call for callers that already hold the database.
 */
package com.wd.mobile.core.data.di;

import com.wd.mobile.core.data.bookmarks.dao.TimeStorageDao;
import com.wd.mobile.core.data.database.WDDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideTimeStorageDaoFactory implements Factory<TimeStorageDao> {
  private final DatabaseModule module;

  private final Provider<WDDataBase> databaseProvider;

  public DatabaseModule_ProvideTimeStorageDaoFactory(DatabaseModule module,
      Provider<WDDataBase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TimeStorageDao get() {
    // The database is resolved on every call. Whether it is shared depends on how the provider is
    // scoped, not on this factory.
    return provideTimeStorageDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideTimeStorageDaoFactory create(DatabaseModule module,
      Provider<WDDataBase> databaseProvider) {
    return new DatabaseModule_ProvideTimeStorageDaoFactory(module, databaseProvider);
  }

  public static TimeStorageDao provideTimeStorageDao(DatabaseModule instance, WDDataBase database) {
    // A null result from the module is not passed on: checkNotNull throws with this message
    // instead.
    return Preconditions.checkNotNull(instance.provideTimeStorageDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
