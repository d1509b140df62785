/*
 * Fills the two injectable fields of NKAppSettingsFragment.Injected from providers supplied at
 * construction. injectMembers asks each provider for a value and passes it to a static setter that
 * writes the field directly: the recently viewed manager first, then the bookmark manager. The
 * setters are public and static, so they can also be called with values obtained elsewhere.
 */
package com.sylavel.newskit.ui.settings;

import com.sylavel.newskit.data.RecentlyViewedManager;
import com.sylavel.newskit.ui.collection.BookmarkManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NKAppSettingsFragment_Injected_MembersInjector implements MembersInjector<NKAppSettingsFragment.Injected> {
  private final Provider<RecentlyViewedManager> recentlyViewedManagerProvider;

  private final Provider<BookmarkManager> bookmarkManagerProvider;

  // The providers are stored without being resolved, so no manager is created until injectMembers
  // runs.
  public NKAppSettingsFragment_Injected_MembersInjector(
      Provider<RecentlyViewedManager> recentlyViewedManagerProvider,
      Provider<BookmarkManager> bookmarkManagerProvider) {
    this.recentlyViewedManagerProvider = recentlyViewedManagerProvider;
    this.bookmarkManagerProvider = bookmarkManagerProvider;
  }

  public static MembersInjector<NKAppSettingsFragment.Injected> create(
      Provider<RecentlyViewedManager> recentlyViewedManagerProvider,
      Provider<BookmarkManager> bookmarkManagerProvider) {
    return new NKAppSettingsFragment_Injected_MembersInjector(recentlyViewedManagerProvider, bookmarkManagerProvider);
  }

  @Override
  public void injectMembers(NKAppSettingsFragment.Injected instance) {
    // get is called again for every injected instance, so whether two instances share a manager
    // depends on how each provider is bound.
    injectRecentlyViewedManager(instance, recentlyViewedManagerProvider.get());
    injectBookmarkManager(instance, bookmarkManagerProvider.get());
  }

  @InjectedFieldSignature("com.sylavel.newskit.ui.settings.NKAppSettingsFragment.Injected.recentlyViewedManager")
  public static void injectRecentlyViewedManager(NKAppSettingsFragment.Injected instance,
      RecentlyViewedManager recentlyViewedManager) {
    // Writes the field directly, so the field must stay non-private and this class must stay in
    // the same package.
    instance.recentlyViewedManager = recentlyViewedManager;
  }

  @InjectedFieldSignature("com.sylavel.newskit.ui.settings.NKAppSettingsFragment.Injected.bookmarkManager")
  public static void injectBookmarkManager(NKAppSettingsFragment.Injected instance,
      BookmarkManager bookmarkManager) {
    instance.bookmarkManager = bookmarkManager;
  }
}
