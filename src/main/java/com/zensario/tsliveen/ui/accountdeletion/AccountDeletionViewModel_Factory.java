/*
 * Builds AccountDeletionViewModel instances for Dagger from twelve providers. They cover profile
 * deletion, removal of email verification status, authentication, user data, network status,
 * analytics tracking, the page tracking map, brand mapping, WelredorPageTrackUseCase, a coroutine
 * dispatcher, the media service connection and the media database. The constructor and create()
 * only store the providers. get() resolves all twelve in parameter order and passes them to
 * newInstance, which calls the view model constructor. No value is cached, so each get() yields a
 * new view model with freshly requested dependencies.
 */
package com.zensario.tsliveen.ui.accountdeletion;

import com.zensario.login.domain.AuthenticationUseCase;
import com.wd.mobile.core.domain.accountdeletion.DeleteUserProfileUseCase;
import com.wd.mobile.core.domain.analytics.AnalyticsTrackingUseCase;
import com.wd.mobile.core.domain.analytics.GetPageTrackingMapUseCase;
import com.wd.mobile.core.domain.common.BrandMapper;
import com.wd.mobile.core.domain.network.GetNetworkStatusUseCase;
import com.wd.mobile.core.domain.welredor.usecase.WelredorPageTrackUseCase;
import com.wd.mobile.core.domain.sharepreference.usecase.RemoveEmailVerificationStatusUseCase;
import com.wd.mobile.core.domain.user.usecase.UserUseCase;
import com.wd.mobile.player.common.MediaServiceConnection;
import com.wd.mobile.player.media.data.MediaDatabase;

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
    "cast",
    "deprecation"
})
public final class AccountDeletionViewModel_Factory implements Factory<AccountDeletionViewModel> {
  private final Provider<DeleteUserProfileUseCase> deleteUserProfileUseCaseProvider;

  private final Provider<RemoveEmailVerificationStatusUseCase> removeEmailVerificationStatusUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<GetNetworkStatusUseCase> getNetworkStatusUseCaseProvider;

  // The field is named analyticsUseCaseProvider although it supplies AnalyticsTrackingUseCase. Its
  // name follows the constructor parameter analyticsUseCase.
  private final Provider<AnalyticsTrackingUseCase> analyticsUseCaseProvider;

  // In the same way, this field supplies a GetPageTrackingMapUseCase, matching the parameter name
  // getPageTrackingMap.
  private final Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider;

  private final Provider<BrandMapper> brandMapperProvider;

  private final Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<MediaServiceConnection> mediaServiceConnectionProvider;

  // This is the last of the twelve providers, and get() calls it after all the others.
  private final Provider<MediaDatabase> mediaDatabaseProvider;

  // The constructor only stores the providers. None of them is called until get(), so building the
  // factory creates no dependency.
  public AccountDeletionViewModel_Factory(
      Provider<DeleteUserProfileUseCase> deleteUserProfileUseCaseProvider,
      Provider<RemoveEmailVerificationStatusUseCase> removeEmailVerificationStatusUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<GetNetworkStatusUseCase> getNetworkStatusUseCaseProvider,
      Provider<AnalyticsTrackingUseCase> analyticsUseCaseProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<BrandMapper> brandMapperProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider,
      Provider<MediaDatabase> mediaDatabaseProvider) {
    this.deleteUserProfileUseCaseProvider = deleteUserProfileUseCaseProvider;
    this.removeEmailVerificationStatusUseCaseProvider = removeEmailVerificationStatusUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.getNetworkStatusUseCaseProvider = getNetworkStatusUseCaseProvider;
    this.analyticsUseCaseProvider = analyticsUseCaseProvider;
    this.getPageTrackingMapProvider = getPageTrackingMapProvider;
    this.brandMapperProvider = brandMapperProvider;
    this.welredorPageTrackUseCaseProvider = welredorPageTrackUseCaseProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.mediaServiceConnectionProvider = mediaServiceConnectionProvider;
    this.mediaDatabaseProvider = mediaDatabaseProvider;
  }

  @Override
  public AccountDeletionViewModel get() {
    // Arguments are evaluated left to right in the exact order of newInstance's parameters, so the
    // delete-profile provider is called first and the media database provider last. All twelve
    // types differ, so a misordering would not compile. If a provider throws, the remaining
    // providers are not called and no view model is built.
    return newInstance(deleteUserProfileUseCaseProvider.get(), removeEmailVerificationStatusUseCaseProvider.get(), authenticationUseCaseProvider.get(), userUseCaseProvider.get(), getNetworkStatusUseCaseProvider.get(), analyticsUseCaseProvider.get(), getPageTrackingMapProvider.get(), brandMapperProvider.get(), welredorPageTrackUseCaseProvider.get(), coroutineDispatcherProvider.get(), mediaServiceConnectionProvider.get(), mediaDatabaseProvider.get());
  }

  // This is equivalent to calling the public constructor and takes the providers in the same
  // twelve-parameter order.
  public static AccountDeletionViewModel_Factory create(
      Provider<DeleteUserProfileUseCase> deleteUserProfileUseCaseProvider,
      Provider<RemoveEmailVerificationStatusUseCase> removeEmailVerificationStatusUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<GetNetworkStatusUseCase> getNetworkStatusUseCaseProvider,
      Provider<AnalyticsTrackingUseCase> analyticsUseCaseProvider,
      Provider<GetPageTrackingMapUseCase> getPageTrackingMapProvider,
      Provider<BrandMapper> brandMapperProvider,
      Provider<WelredorPageTrackUseCase> welredorPageTrackUseCaseProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<MediaServiceConnection> mediaServiceConnectionProvider,
      Provider<MediaDatabase> mediaDatabaseProvider) {
    return new AccountDeletionViewModel_Factory(deleteUserProfileUseCaseProvider, removeEmailVerificationStatusUseCaseProvider, authenticationUseCaseProvider, userUseCaseProvider, getNetworkStatusUseCaseProvider, analyticsUseCaseProvider, getPageTrackingMapProvider, brandMapperProvider, welredorPageTrackUseCaseProvider, coroutineDispatcherProvider, mediaServiceConnectionProvider, mediaDatabaseProvider);
  }

  // This is a plain constructor call with already-resolved values, for use where no provider is
  // involved. Its parameter order must stay in step with the AccountDeletionViewModel constructor.
  public static AccountDeletionViewModel newInstance(
      DeleteUserProfileUseCase deleteUserProfileUseCase,
      RemoveEmailVerificationStatusUseCase removeEmailVerificationStatusUseCase,
      AuthenticationUseCase authenticationUseCase, UserUseCase userUseCase,
      GetNetworkStatusUseCase getNetworkStatusUseCase, AnalyticsTrackingUseCase analyticsUseCase,
      GetPageTrackingMapUseCase getPageTrackingMap, BrandMapper brandMapper,
      WelredorPageTrackUseCase welredorPageTrackUseCase,
      CoroutineDispatcher coroutineDispatcher, MediaServiceConnection mediaServiceConnection,
      MediaDatabase mediaDatabase) {
    return new AccountDeletionViewModel(deleteUserProfileUseCase, removeEmailVerificationStatusUseCase, authenticationUseCase, userUseCase, getNetworkStatusUseCase, analyticsUseCase, getPageTrackingMap, brandMapper, welredorPageTrackUseCase, coroutineDispatcher, mediaServiceConnection, mediaDatabase);
  }
}
