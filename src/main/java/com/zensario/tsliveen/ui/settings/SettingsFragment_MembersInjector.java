/*
 * Fills the four injected fields of a SettingsFragment, one from each stored provider.
 * injectMembers() resolves the providers in the order consent info, in-app messages use case, view
 * model factory, authentication URLs. It writes each value through a matching static setter, and
 * each setter can also be called alone to set a single field. The setters assign fields directly,
 * so those fields must not be private in SettingsFragment. They stay unset until injectMembers()
 * runs, so the fragment must not read them before injection.
 */
package com.zensario.tsliveen.ui.settings;

import androidx.lifecycle.ViewModelProvider;

import com.wd.mobile.core.domain.authUrls.AuthenticationUrls;
import com.wd.mobile.core.domain.sharepreference.usecase.ConsentInfoProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import inappmessages.ShowInAppMessagesUseCase;

@QualifierMetadata
@DaggerGenerated
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * The name ends in Provider because the injected type is ConsentInfoProvider. The field still
   * wraps that type in a javax.inject Provider, like the other three fields.
   */
  private final Provider<ConsentInfoProvider> consentInfoProvider;

  private final Provider<ShowInAppMessagesUseCase> showInAppMessagesUseCaseProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AuthenticationUrls> authenticationUrlsProvider;

  public SettingsFragment_MembersInjector(
      Provider<ConsentInfoProvider> consentInfoProvider,
      Provider<ShowInAppMessagesUseCase> showInAppMessagesUseCaseProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AuthenticationUrls> authenticationUrlsProvider) {
    this.consentInfoProvider = consentInfoProvider;
    this.showInAppMessagesUseCaseProvider = showInAppMessagesUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.authenticationUrlsProvider = authenticationUrlsProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<ConsentInfoProvider> consentInfoProvider,
      Provider<ShowInAppMessagesUseCase> showInAppMessagesUseCaseProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AuthenticationUrls> authenticationUrlsProvider) {
    return new SettingsFragment_MembersInjector(consentInfoProvider, showInAppMessagesUseCaseProvider, viewModelFactoryProvider, authenticationUrlsProvider);
  }

  /**
   * Each value is written as soon as its provider returns. If a later provider throws, the earlier
   * fields are already set and the rest stay unset, leaving the fragment partly injected.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    injectConsentInfoProvider(instance, consentInfoProvider.get());
    injectShowInAppMessagesUseCase(instance, showInAppMessagesUseCaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAuthenticationUrls(instance, authenticationUrlsProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter writes. If the field in
   * SettingsFragment is renamed, this signature and the assignment below must change with it.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.settings.SettingsFragment.consentInfoProvider")
  public static void injectConsentInfoProvider(SettingsFragment instance,
      ConsentInfoProvider consentInfoProvider) {
    instance.consentInfoProvider = consentInfoProvider;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.settings.SettingsFragment.showInAppMessagesUseCase")
  public static void injectShowInAppMessagesUseCase(SettingsFragment instance,
      ShowInAppMessagesUseCase showInAppMessagesUseCase) {
    instance.showInAppMessagesUseCase = showInAppMessagesUseCase;
  }

  /**
   * The field is typed as the general ViewModelProvider.Factory, so the binding that supplies it
   * decides which view models the fragment can obtain.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.settings.SettingsFragment.viewModelFactory")
  public static void injectViewModelFactory(SettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.settings.SettingsFragment.authenticationUrls")
  public static void injectAuthenticationUrls(SettingsFragment instance,
      AuthenticationUrls authenticationUrls) {
    instance.authenticationUrls = authenticationUrls;
  }
}
