/*
 * Injects the persisted screen positioner into a PersistedScreenPresenterInjected instance. The
 * value comes from the one provider held here. injectMembers gets a value from that provider on
 * each call and assigns it through the static setter, which can also be used on its own. The
 * target field is written directly, so it has to stay visible to this package.
 */
package com.news.screens.ui.theater.persistedscreen;

import com.news.screens.ui.theater.persistedscreen.position.PersistedScreenPositioner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PersistedScreenPresenterInjected_MembersInjector implements MembersInjector<PersistedScreenPresenterInjected> {
  private final Provider<PersistedScreenPositioner> persistedScreenPositionerProvider;

  public PersistedScreenPresenterInjected_MembersInjector(
      Provider<PersistedScreenPositioner> persistedScreenPositionerProvider) {
    this.persistedScreenPositionerProvider = persistedScreenPositionerProvider;
  }

  public static MembersInjector<PersistedScreenPresenterInjected> create(
      Provider<PersistedScreenPositioner> persistedScreenPositionerProvider) {
    return new PersistedScreenPresenterInjected_MembersInjector(persistedScreenPositionerProvider);
  }

  @InjectedFieldSignature("com.news.screens.ui.theater.persistedscreen.PersistedScreenPresenterInjected.persistedScreenPositioner")
  public static void injectPersistedScreenPositioner(PersistedScreenPresenterInjected instance,
      PersistedScreenPositioner persistedScreenPositioner) {
    // Plain field assignment with no null check, so a null from the provider is stored as is.
    instance.persistedScreenPositioner = persistedScreenPositioner;
  }

  @Override
  public void injectMembers(PersistedScreenPresenterInjected instance) {
    // The provider is asked again on every injection, so two presenters may or may not share a
    // positioner, depending on how it is bound.
    injectPersistedScreenPositioner(instance, persistedScreenPositionerProvider.get());
  }
}
