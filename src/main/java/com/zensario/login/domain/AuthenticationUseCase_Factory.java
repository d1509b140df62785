package com.zensario.login.domain;

import com.auth0.android.Auth0;
import com.wd.mobile.core.domain.user.repository.ProfileRepository;
import com.wd.mobile.core.domain.user.repository.UserProfileRepository;
import com.zensario.login.data.CredentialsRepository;
import com.zensario.login.data.UserDetailsDecoder;
import com.zensario.login.data.models.AuthConfig;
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
public final class AuthenticationUseCase_Factory implements Factory<AuthenticationUseCase> {
  private final Provider<CredentialsRepository> credentialsRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<Auth0> auth0Provider;

  private final Provider<UserDetailsDecoder> authDecoderProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AuthenticationUseCase_Factory(Provider<CredentialsRepository> credentialsRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<Auth0> auth0Provider, Provider<UserDetailsDecoder> authDecoderProvider, Provider<AuthConfig> authConfigProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.auth0Provider = auth0Provider;
    this.authDecoderProvider = authDecoderProvider;
    this.authConfigProvider = authConfigProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AuthenticationUseCase get() {
    return newInstance(credentialsRepositoryProvider.get(), profileRepositoryProvider.get(), auth0Provider.get(), authDecoderProvider.get(), authConfigProvider.get(), userProfileRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static AuthenticationUseCase_Factory create(Provider<CredentialsRepository> credentialsRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<Auth0> auth0Provider, Provider<UserDetailsDecoder> authDecoderProvider, Provider<AuthConfig> authConfigProvider, Provider<UserProfileRepository> userProfileRepositoryProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AuthenticationUseCase_Factory(credentialsRepositoryProvider, profileRepositoryProvider, auth0Provider, authDecoderProvider, authConfigProvider, userProfileRepositoryProvider, ioDispatcherProvider);
  }

  public static AuthenticationUseCase newInstance(CredentialsRepository credentialsRepository, ProfileRepository profileRepository, Auth0 auth0, UserDetailsDecoder authDecoder, AuthConfig authConfig, UserProfileRepository userProfileRepository, CoroutineDispatcher ioDispatcher) {
    return new AuthenticationUseCase(credentialsRepository, profileRepository, auth0, authDecoder, authConfig, userProfileRepository, ioDispatcher);
  }
}
