/*
 * Fills the viewModelFactory field of a StreamQualityFragment from a Provider of
 * ViewModelProvider.Factory. create and the constructor only store the provider. Nothing is
 * fetched until injectMembers runs; it calls get() once and hands the result to the static field
 * setter.
 */
package com.zensario.tsliveen.ui.settings.stream;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class StreamQualityFragment_MembersInjector implements MembersInjector<StreamQualityFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public StreamQualityFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<StreamQualityFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new StreamQualityFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * Asks the provider again on every call, so injecting the same fragment twice fetches a factory
   * twice and overwrites the field.
   */
  @Override
  public void injectMembers(StreamQualityFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so viewModelFactory must stay accessible from this package under
   * exactly the name recorded in the signature annotation. A null factory is stored as it is.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.settings.stream.StreamQualityFragment.viewModelFactory")
  public static void injectViewModelFactory(StreamQualityFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
