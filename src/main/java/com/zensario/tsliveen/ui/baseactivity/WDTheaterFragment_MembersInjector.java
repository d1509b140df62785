/*
 * Fills the viewModelFactory field of a WDTheaterFragment. injectMembers pulls a
 * ViewModelProvider.Factory from the provider and passes it to the static injectViewModelFactory.
 * That method assigns the field directly, so the field must not be private.
 */
package com.zensario.tsliveen.ui.baseactivity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WDTheaterFragment_MembersInjector implements MembersInjector<WDTheaterFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WDTheaterFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WDTheaterFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WDTheaterFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WDTheaterFragment instance) {
    // This must run before the fragment reads viewModelFactory; until then the field keeps its
    // earlier value. Each call fetches a value from the provider again.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zensario.tsliveen.ui.baseactivity.WDTheaterFragment.viewModelFactory")
  public static void injectViewModelFactory(WDTheaterFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
