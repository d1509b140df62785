/*
 * Fills the injected fields of a LandingFragment. It keeps one provider per dependency, and
 * injectMembers pulls a value from each provider and writes it into the fragment. Each static
 * inject method sets a single field and can also be called on its own.
 */
package com.zensario.tsliveen.ui.landingscreen;

import androidx.lifecycle.ViewModelProvider;

import com.wd.mobile.core.domain.norrilor.repository.NorrilorRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import inappmessages.ShowInAppMessagesUseCase;

@QualifierMetadata
@DaggerGenerated
public final class LandingFragment_MembersInjector implements MembersInjector<LandingFragment> {
  /**
   * Providers are stored rather than values, so every injection asks them again; whether that
   * returns a new or a shared object depends on how each provider is bound.
   */
  private final Provider<ShowInAppMessagesUseCase> showInAppMessagesUseCaseProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<NorrilorRepository> norrilorRepositoryProvider;

  public LandingFragment_MembersInjector(
      Provider<ShowInAppMessagesUseCase> showInAppMessagesUseCaseProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NorrilorRepository> norrilorRepositoryProvider) {
    this.showInAppMessagesUseCaseProvider = showInAppMessagesUseCaseProvider;
    this.factoryProvider = factoryProvider;
    this.norrilorRepositoryProvider = norrilorRepositoryProvider;
  }

  /**
   * Static factory that does the same as the constructor, with the providers in the same order.
   */
  public static MembersInjector<LandingFragment> create(
      Provider<ShowInAppMessagesUseCase> showInAppMessagesUseCaseProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<NorrilorRepository> norrilorRepositoryProvider) {
    return new LandingFragment_MembersInjector(showInAppMessagesUseCaseProvider, factoryProvider, norrilorRepositoryProvider);
  }

  @Override
  public void injectMembers(LandingFragment instance) {
    // Each provider's get() runs once per call, in this fixed order: use case, view-model factory,
    // then repository. All three fields are set before the method returns.
    injectShowInAppMessagesUseCase(instance, showInAppMessagesUseCaseProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectNorrilorRepository(instance, norrilorRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.landingscreen.LandingFragment.showInAppMessagesUseCase")
  public static void injectShowInAppMessagesUseCase(LandingFragment instance,
      ShowInAppMessagesUseCase showInAppMessagesUseCase) {
    // Writes the field directly, so the fragment's field must not be private. A null from the
    // provider would be stored as is.
    instance.showInAppMessagesUseCase = showInAppMessagesUseCase;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.landingscreen.LandingFragment.factory")
  public static void injectFactory(LandingFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.landingscreen.LandingFragment.norrilorRepository")
  public static void injectNorrilorRepository(LandingFragment instance,
      NorrilorRepository norrilorRepository) {
    instance.norrilorRepository = norrilorRepository;
  }
}
