package com.wd.mobile.core.data.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.wd.mobile.core.data.di.EncryptedPreferences")
@DaggerGenerated
public final class SharedPreferencesModule_ProvideEncryptedPreferencesFactory implements Factory<SharedPreferences> {
  private final SharedPreferencesModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesModule_ProvideEncryptedPreferencesFactory(SharedPreferencesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideEncryptedPreferences(module, contextProvider.get());
  }

  public static SharedPreferencesModule_ProvideEncryptedPreferencesFactory create(SharedPreferencesModule module,
      Provider<Context> contextProvider) {
    return new SharedPreferencesModule_ProvideEncryptedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideEncryptedPreferences(SharedPreferencesModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideEncryptedPreferences(context));
  }
}
