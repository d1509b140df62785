/*
 * Supplies the popup fragment with a ViewModelProvider.Factory through Dagger's MembersInjector
 * contract. The injector stores one provider when it is built. injectMembers then fetches a
 * factory from that provider and writes it into the fragment's field through a static setter.
 */
package com.zensario.tsliveen.ui.pushnotifications;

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
    "rawtypes"
})
public final class PushNotificationsPopupFragment_MembersInjector implements MembersInjector<PushNotificationsPopupFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PushNotificationsPopupFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<PushNotificationsPopupFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PushNotificationsPopupFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(PushNotificationsPopupFragment instance) {
    // The provider is asked again on each injection. Any reuse of the factory therefore comes from
    // the binding's scope, not from this class.
    injectFactory(instance, factoryProvider.get());
  }

  // The setter writes the fragment's field directly, so that field has to stay at least
  // package-visible.
  @InjectedFieldSignature("com.zensario.tsliveen.ui.pushnotifications.PushNotificationsPopupFragment.factory")
  public static void injectFactory(PushNotificationsPopupFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
