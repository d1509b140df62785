/*
 * Sets the view model factory field of an existing AccountDeletionFragment. create() stores one
 * provider. injectMembers() fetches a value from it on each call and hands it to injectFactory,
 * which writes the field directly. The fragment can rely on the factory only after that call has
 * run.
 */
package com.zensario.tsliveen.ui.accountdeletion;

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
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class AccountDeletionFragment_MembersInjector implements MembersInjector<AccountDeletionFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public AccountDeletionFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AccountDeletionFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new AccountDeletionFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(AccountDeletionFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  // This is public and static, so a caller with an already-resolved factory can set the field
  // without a provider.
  @InjectedFieldSignature("com.zensario.tsliveen.ui.accountdeletion.AccountDeletionFragment.factory")
  public static void injectFactory(AccountDeletionFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
