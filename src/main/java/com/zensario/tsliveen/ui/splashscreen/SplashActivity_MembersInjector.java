/*
 * Injects eleven fields of a SplashActivity. The injector stores one provider per field, and
 * injectMembers resolves each provider and writes the value through a matching static setter, in
 * the order the fields are declared here. The static setters also work alone, so a single field
 * can be set without the whole injector. The direct assignments require those activity fields to
 * be non-private. Every call writes all eleven fields, replacing any earlier values.
 */
package com.zensario.tsliveen.ui.splashscreen;

import androidx.lifecycle.ViewModelProvider;

import com.sourcepoint.cmplibrary.model.exposed.SpConfig;
import com.zensario.login.data.CredentialsRepository;
import com.zensario.login.domain.AuthenticationUseCase;
import com.zensario.tsliveen.di.sdk.WebViewDataDirectoryInitializer;
import com.zensario.tsliveen.ui.utils.AppErrorMessageHandler;
import com.zensario.tsliveen.ui.utils.NetworkMonitorHelper;
import com.zensario.tsliveen.utils.AppUpdateChecker;
import com.zensario.tsliveen.utils.ConsentClient;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;
import com.wd.mobile.core.domain.norrilor.usecase.EnableNorrilorUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Providers are held instead of values, so each injection asks for its dependencies at the
   * moment it runs.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppErrorMessageHandler> appErrorMessageHandlerProvider;

  private final Provider<AppUpdateChecker> appVersionCheckerProvider;

  private final Provider<NetworkMonitorHelper> networkMonitorHelperProvider;

  private final Provider<WebViewDataDirectoryInitializer> webViewDataDirectoryInitializerProvider;

  private final Provider<EnableNorrilorUseCase> enableNorrilorUseCaseProvider;

  private final Provider<CredentialsRepository> credentialsRepositoryProvider;

  private final Provider<SpConfig> spConfigProvider;

  private final Provider<ConsentClient> consentClientProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  /**
   * Stores the eleven providers without resolving any of them. This parameter order is reused by
   * create and followed again in injectMembers.
   */
  public SplashActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppErrorMessageHandler> appErrorMessageHandlerProvider,
      Provider<AppUpdateChecker> appVersionCheckerProvider,
      Provider<NetworkMonitorHelper> networkMonitorHelperProvider,
      Provider<WebViewDataDirectoryInitializer> webViewDataDirectoryInitializerProvider,
      Provider<EnableNorrilorUseCase> enableNorrilorUseCaseProvider,
      Provider<CredentialsRepository> credentialsRepositoryProvider,
      Provider<SpConfig> spConfigProvider, Provider<ConsentClient> consentClientProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appErrorMessageHandlerProvider = appErrorMessageHandlerProvider;
    this.appVersionCheckerProvider = appVersionCheckerProvider;
    this.networkMonitorHelperProvider = networkMonitorHelperProvider;
    this.webViewDataDirectoryInitializerProvider = webViewDataDirectoryInitializerProvider;
    this.enableNorrilorUseCaseProvider = enableNorrilorUseCaseProvider;
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
    this.spConfigProvider = spConfigProvider;
    this.consentClientProvider = consentClientProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
  }

  /**
   * Static entry point whose parameter list matches the constructor one to one. It returns the
   * injector typed as MembersInjector, so callers depend only on that interface.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppErrorMessageHandler> appErrorMessageHandlerProvider,
      Provider<AppUpdateChecker> appVersionCheckerProvider,
      Provider<NetworkMonitorHelper> networkMonitorHelperProvider,
      Provider<WebViewDataDirectoryInitializer> webViewDataDirectoryInitializerProvider,
      Provider<EnableNorrilorUseCase> enableNorrilorUseCaseProvider,
      Provider<CredentialsRepository> credentialsRepositoryProvider,
      Provider<SpConfig> spConfigProvider, Provider<ConsentClient> consentClientProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    return new SplashActivity_MembersInjector(viewModelFactoryProvider, appErrorMessageHandlerProvider, appVersionCheckerProvider, networkMonitorHelperProvider, webViewDataDirectoryInitializerProvider, enableNorrilorUseCaseProvider, credentialsRepositoryProvider, spConfigProvider, consentClientProvider, userPreferencesRepositoryProvider, authenticationUseCaseProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The view model factory is written first and the remaining fields follow in declaration
    // order. No setter reads another field, so each write stands alone.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppErrorMessageHandler(instance, appErrorMessageHandlerProvider.get());
    injectAppVersionChecker(instance, appVersionCheckerProvider.get());
    injectNetworkMonitorHelper(instance, networkMonitorHelperProvider.get());
    injectWebViewDataDirectoryInitializer(instance, webViewDataDirectoryInitializerProvider.get());
    injectEnableNorrilorUseCase(instance, enableNorrilorUseCaseProvider.get());
    injectCredentialsRepository(instance, credentialsRepositoryProvider.get());
    injectSpConfig(instance, spConfigProvider.get());
    injectConsentClient(instance, consentClientProvider.get());
    injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
  }

  /**
   * InjectedFieldSignature records, as a string, the fully qualified field this setter assigns,
   * matching the assignment in its body.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.splashscreen.SplashActivity.viewModelFactory")
  public static void injectViewModelFactory(SplashActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // There is no null check, so the field holds whatever the provider returned.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.splashscreen.SplashActivity.appErrorMessageHandler")
  public static void injectAppErrorMessageHandler(SplashActivity instance,
      AppErrorMessageHandler appErrorMessageHandler) {
    instance.appErrorMessageHandler = appErrorMessageHandler;
  }

  /**
   * The setter and field are named appVersionChecker while the type is AppUpdateChecker, so trace
   * uses of this dependency by the field name.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.splashscreen.SplashActivity.appVersionChecker")
  public static void injectAppVersionChecker(SplashActivity instance,
      AppUpdateChecker appVersionChecker) {
    instance.appVersionChecker = appVersionChecker;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.splashscreen.SplashActivity.networkMonitorHelper")
  public static void injectNetworkMonitorHelper(SplashActivity instance,
      NetworkMonitorHelper networkMonitorHelper) {
    instance.networkMonitorHelper = networkMonitorHelper;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.splashscreen.SplashActivity.webViewDataDirectoryInitializer")
  public static void injectWebViewDataDirectoryInitializer(SplashActivity instance,
      WebViewDataDirectoryInitializer webViewDataDirectoryInitializer) {
    instance.webViewDataDirectoryInitializer = webViewDataDirectoryInitializer;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.splashscreen.SplashActivity.enableNorrilorUseCase")
  public static void injectEnableNorrilorUseCase(SplashActivity instance,
      EnableNorrilorUseCase enableNorrilorUseCase) {
    // Public and static, so another injector can reuse this setter, as NewsFragment's injector
    // reuses the WDTheaterFragment setter.
    instance.enableNorrilorUseCase = enableNorrilorUseCase;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.splashscreen.SplashActivity.credentialsRepository")
  public static void injectCredentialsRepository(SplashActivity instance,
      CredentialsRepository credentialsRepository) {
    instance.credentialsRepository = credentialsRepository;
  }

  /**
   * The activity receives the same SpConfig reference the provider returned; no copy is made.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.splashscreen.SplashActivity.spConfig")
  public static void injectSpConfig(SplashActivity instance, SpConfig spConfig) {
    instance.spConfig = spConfig;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.splashscreen.SplashActivity.consentClient")
  public static void injectConsentClient(SplashActivity instance, ConsentClient consentClient) {
    instance.consentClient = consentClient;
  }

  /**
   * SplashActivityViewModel_Factory also takes UserPreferencesRepository; whether the activity and
   * the view model see one instance depends on the provider bindings.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.splashscreen.SplashActivity.userPreferencesRepository")
  public static void injectUserPreferencesRepository(SplashActivity instance,
      UserPreferencesRepository userPreferencesRepository) {
    instance.userPreferencesRepository = userPreferencesRepository;
  }

  /**
   * This is the last setter injectMembers calls, so authenticationUseCase is the final field
   * filled on each injection.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.splashscreen.SplashActivity.authenticationUseCase")
  public static void injectAuthenticationUseCase(SplashActivity instance,
      AuthenticationUseCase authenticationUseCase) {
    instance.authenticationUseCase = authenticationUseCase;
  }
}
