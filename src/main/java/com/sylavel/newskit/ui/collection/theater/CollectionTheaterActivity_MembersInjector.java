package com.sylavel.newskit.ui.collection.theater;

import com.sylavel.newskit.NKAppConfig;

import dagger.internal.DaggerGenerated;

/**
 * Written by hand in the style of Dagger's output: the field injection of a [CollectionTheaterActivity]
 * subclass that a host app's graph injects as a whole. The field lives in the activity's
 * [CollectionTheaterActivity.Injected] holder, which this fills.
 */
@DaggerGenerated
public final class CollectionTheaterActivity_MembersInjector {
  private CollectionTheaterActivity_MembersInjector() {
  }

  public static void injectNkAppConfig(CollectionTheaterActivity instance, NKAppConfig nkAppConfig) {
    instance.collectionMembersInjected.nkAppConfig = nkAppConfig;
  }
}
