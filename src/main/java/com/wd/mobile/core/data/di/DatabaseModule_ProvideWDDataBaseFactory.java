/*
 * Builds WDDataBase for Dagger from an Android Context. get resolves the context provider on each
 * call and delegates to the static provideWDDataBase, which asks DatabaseModule for the database
 * and rejects a null result.
 */
package com.wd.mobile.core.data.di;

import android.content.Context;

import com.wd.mobile.core.data.database.WDDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideWDDataBaseFactory implements Factory<WDDataBase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideWDDataBaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WDDataBase get() {
    // No caching is done here, so repeated calls return whatever the module returns each time.
    return provideWDDataBase(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideWDDataBaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideWDDataBaseFactory(module, contextProvider);
  }

  public static WDDataBase provideWDDataBase(DatabaseModule instance, Context context) {
    // If the module returns null, checkNotNull throws with this message instead of handing null to
    // dependents such as the DAO factory.
    return Preconditions.checkNotNull(instance.provideWDDataBase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
