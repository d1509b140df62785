package com.zensario.login.data;

import android.content.SharedPreferences;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.wd.mobile.core.di.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CredentialsRepository_Factory implements Factory<CredentialsRepository> {
  private final Provider<AuthenticationStorage> secureCredentialsStorageProvider;

  private final Provider<AuthenticationStorage> defaultCredentialsStorageProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CredentialsRepository_Factory(Provider<AuthenticationStorage> secureCredentialsStorageProvider, Provider<AuthenticationStorage> defaultCredentialsStorageProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.secureCredentialsStorageProvider = secureCredentialsStorageProvider;
    this.defaultCredentialsStorageProvider = defaultCredentialsStorageProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CredentialsRepository get() {
    return newInstance(secureCredentialsStorageProvider.get(), defaultCredentialsStorageProvider.get(), sharedPreferencesProvider.get(), dispatcherProvider.get());
  }

  public static CredentialsRepository_Factory create(Provider<AuthenticationStorage> secureCredentialsStorageProvider, Provider<AuthenticationStorage> defaultCredentialsStorageProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CredentialsRepository_Factory(secureCredentialsStorageProvider, defaultCredentialsStorageProvider, sharedPreferencesProvider, dispatcherProvider);
  }

  public static CredentialsRepository newInstance(AuthenticationStorage secureCredentialsStorage, AuthenticationStorage defaultCredentialsStorage, SharedPreferences sharedPreferences, CoroutineDispatcher dispatcher) {
    return new CredentialsRepository(secureCredentialsStorage, defaultCredentialsStorage, sharedPreferences, dispatcher);
  }
}
