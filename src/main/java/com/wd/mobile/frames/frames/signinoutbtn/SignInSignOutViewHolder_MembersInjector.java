/*
 * Hands a CredentialsRepository to a SignInSignOutViewHolder, the single field this injector
 * fills. The provider passed to create() is kept and read once per injectMembers call. The static
 * setter then assigns the result straight to the holder's credentialsRepository field.
 */
package com.wd.mobile.frames.frames.signinoutbtn;

import com.zensario.login.data.CredentialsRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SignInSignOutViewHolder_MembersInjector implements MembersInjector<SignInSignOutViewHolder> {
  private final Provider<CredentialsRepository> credentialsRepositoryProvider;

  public SignInSignOutViewHolder_MembersInjector(
      Provider<CredentialsRepository> credentialsRepositoryProvider) {
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
  }

  public static MembersInjector<SignInSignOutViewHolder> create(
      Provider<CredentialsRepository> credentialsRepositoryProvider) {
    return new SignInSignOutViewHolder_MembersInjector(credentialsRepositoryProvider);
  }

  @Override
  public void injectMembers(SignInSignOutViewHolder instance) {
    injectCredentialsRepository(instance, credentialsRepositoryProvider.get());
  }

  /**
   * Callable without an injector instance; the annotation string must keep naming the field
   * assigned below.
   */
  @InjectedFieldSignature("com.wd.mobile.frames.frames.signinoutbtn.SignInSignOutViewHolder.credentialsRepository")
  public static void injectCredentialsRepository(SignInSignOutViewHolder instance,
      CredentialsRepository credentialsRepository) {
    instance.credentialsRepository = credentialsRepository;
  }
}
