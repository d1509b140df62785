/*
 * Fills a SponsorFragment's factory field from a provider of ViewModelProvider.Factory. create
 * wraps the provider, and injectMembers asks it for a factory on each call and assigns that
 * factory to the fragment.
 */
package com.zensario.tsliveen.ui.sponsor;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SponsorFragment_MembersInjector implements MembersInjector<SponsorFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public SponsorFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SponsorFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new SponsorFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(SponsorFragment instance) {
    // Calls get on every injection, so whether fragments share one factory depends on how the
    // provider is bound.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's factory field must be reachable from this
   * package. Any value assigned earlier is overwritten.
   */
  @InjectedFieldSignature("com.zensario.tsliveen.ui.sponsor.SponsorFragment.factory")
  public static void injectFactory(SponsorFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
