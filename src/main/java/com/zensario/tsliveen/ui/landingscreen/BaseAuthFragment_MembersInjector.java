/*
 * Fills four injected fields of a BaseAuthFragment from providers held since construction.
 * injectMembers first sets the view-model factory through WDTheaterFragment_MembersInjector's
 * static helper. It then sets the app startup use case, the user preferences repository and the
 * successful-registration analytics use case, fetching each from its provider at that moment. The
 * static inject methods can also be called one at a time to set a single field. create only
 * forwards to the constructor.
 */
package com.zensario.tsliveen.ui.landingscreen;

import androidx.lifecycle.ViewModelProvider;

import com.zensario.tsliveen.ui.baseactivity.WDTheaterFragment_MembersInjector;
import com.zensario.tsliveen.ui.usecase.AppStartupUseCase;
import com.zensario.tsliveen.ui.usecase.SuccessfulRegistrationAnalyticsUseCase;
import com.wd.mobile.core.domain.sharepreference.repository.UserPreferencesRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BaseAuthFragment_MembersInjector implements MembersInjector<BaseAuthFragment> {
  /**
   * The providers themselves are stored, not their values, so each injectMembers call obtains
   * values from them anew; whether those are new objects depends on the provider.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStartupUseCase> appStartupUseCaseProvider;

  private final Provider<UserPreferencesRepository> userPreferencesRepositoryProvider;

  private final Provider<SuccessfulRegistrationAnalyticsUseCase> successfulRegistrationAnalyticsUseCaseProvider;

  public BaseAuthFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStartupUseCase> appStartupUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<SuccessfulRegistrationAnalyticsUseCase> successfulRegistrationAnalyticsUseCaseProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStartupUseCaseProvider = appStartupUseCaseProvider;
    this.userPreferencesRepositoryProvider = userPreferencesRepositoryProvider;
    this.successfulRegistrationAnalyticsUseCaseProvider = successfulRegistrationAnalyticsUseCaseProvider;
  }

  public static MembersInjector<BaseAuthFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStartupUseCase> appStartupUseCaseProvider,
      Provider<UserPreferencesRepository> userPreferencesRepositoryProvider,
      Provider<SuccessfulRegistrationAnalyticsUseCase> successfulRegistrationAnalyticsUseCaseProvider) {
    return new BaseAuthFragment_MembersInjector(viewModelFactoryProvider, appStartupUseCaseProvider, userPreferencesRepositoryProvider, successfulRegistrationAnalyticsUseCaseProvider);
  }

  @Override
  public void injectMembers(BaseAuthFragment instance) {
    // Goes through WDTheaterFragment_MembersInjector for the factory field, the same path
    // FullscreenPlayerFragment_MembersInjector uses, so both fragments get the factory set the
    // same way.
    WDTheaterFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Each get() runs here, in this order; a provider that throws stops injection and leaves the
    // later fields unset.
    injectAppStartupUseCase(instance, appStartupUseCaseProvider.get());
    injectUserPreferencesRepository(instance, userPreferencesRepositoryProvider.get());
    injectSuccessfulRegistrationAnalyticsUseCase(instance, successfulRegistrationAnalyticsUseCaseProvider.get());
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.landingscreen.BaseAuthFragment.appStartupUseCase")
  public static void injectAppStartupUseCase(BaseAuthFragment instance,
      AppStartupUseCase appStartupUseCase) {
    // Plain assignment, so the field must remain visible from this package, and a null value is
    // stored as is.
    instance.appStartupUseCase = appStartupUseCase;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.landingscreen.BaseAuthFragment.userPreferencesRepository")
  public static void injectUserPreferencesRepository(BaseAuthFragment instance,
      UserPreferencesRepository userPreferencesRepository) {
    // Overwrites any value already in the field, so calling this after injectMembers replaces the
    // injected repository.
    instance.userPreferencesRepository = userPreferencesRepository;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.landingscreen.BaseAuthFragment.successfulRegistrationAnalyticsUseCase")
  public static void injectSuccessfulRegistrationAnalyticsUseCase(BaseAuthFragment instance,
      SuccessfulRegistrationAnalyticsUseCase successfulRegistrationAnalyticsUseCase) {
    instance.successfulRegistrationAnalyticsUseCase = successfulRegistrationAnalyticsUseCase;
  }
}
