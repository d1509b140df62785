/*
 * Fills the two injected fields of a SchedulesFragmentNative, the in-app messages use case and the
 * ViewModelProvider.Factory, from providers given at creation. injectMembers asks each provider
 * for a value and writes it straight into the fragment's field through the static inject methods,
 * first the use case and then the factory, so those fields must be reachable from this package.
 */
package com.zensario.tsliveen.ui.schedule;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import inappmessages.ShowInAppMessagesUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
@QualifierMetadata
@DaggerGenerated
public final class SchedulesFragmentNative_MembersInjector implements MembersInjector<SchedulesFragmentNative> {
  private final Provider<ShowInAppMessagesUseCase> showInAppMessagesUseCaseProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public SchedulesFragmentNative_MembersInjector(
      Provider<ShowInAppMessagesUseCase> showInAppMessagesUseCaseProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.showInAppMessagesUseCaseProvider = showInAppMessagesUseCaseProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SchedulesFragmentNative> create(
      Provider<ShowInAppMessagesUseCase> showInAppMessagesUseCaseProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new SchedulesFragmentNative_MembersInjector(showInAppMessagesUseCaseProvider, factoryProvider);
  }

  // Each call draws new values from the providers, so injecting the same fragment twice replaces
  // both fields with whatever the providers return at that time.
  @Override
  public void injectMembers(SchedulesFragmentNative instance) {
    injectShowInAppMessagesUseCase(instance, showInAppMessagesUseCaseProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  // Static so one field can be set alone without building an injector; it assigns directly and
  // does no null check.
  @InjectedFieldSignature("com.zensario.tsliveen.ui.schedule.SchedulesFragmentNative.showInAppMessagesUseCase")
  public static void injectShowInAppMessagesUseCase(SchedulesFragmentNative instance,
      ShowInAppMessagesUseCase showInAppMessagesUseCase) {
    instance.showInAppMessagesUseCase = showInAppMessagesUseCase;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.schedule.SchedulesFragmentNative.factory")
  public static void injectFactory(SchedulesFragmentNative instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
