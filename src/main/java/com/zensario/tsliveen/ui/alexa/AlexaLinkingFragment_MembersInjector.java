/*
 * Sets a ViewModelProvider.Factory on an AlexaLinkingFragment for Dagger. injectMembers() asks the
 * stored provider for a factory and hands it to injectViewModelFactory(), which writes it straight
 * into the fragment's viewModelFactory field. Injection has to run before the fragment reads that
 * field.
 */
package com.zensario.tsliveen.ui.alexa;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AlexaLinkingFragment_MembersInjector implements MembersInjector<AlexaLinkingFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AlexaLinkingFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AlexaLinkingFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AlexaLinkingFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AlexaLinkingFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.alexa.AlexaLinkingFragment.viewModelFactory")
  public static void injectViewModelFactory(AlexaLinkingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field assignment, so the field must stay non-private and non-final. Each
    // injectMembers() call replaces any earlier value.
    instance.viewModelFactory = viewModelFactory;
  }
}
