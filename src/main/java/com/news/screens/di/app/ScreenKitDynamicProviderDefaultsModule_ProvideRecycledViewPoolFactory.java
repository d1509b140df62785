package com.news.screens.di.app;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a RecycledViewPool through
 * ScreenKitDynamicProviderDefaultsModule.provideRecycledViewPool, and a null result fails with a
 * NullPointerException.
 */
public final class ScreenKitDynamicProviderDefaultsModule_ProvideRecycledViewPoolFactory implements Factory<RecyclerView.RecycledViewPool> {
  @Override
  public RecyclerView.RecycledViewPool get() {
    return provideRecycledViewPool();
  }

  public static ScreenKitDynamicProviderDefaultsModule_ProvideRecycledViewPoolFactory create() {
    // The factory has no dependencies, so every caller shares one instance.
    return InstanceHolder.INSTANCE;
  }

  public static RecyclerView.RecycledViewPool provideRecycledViewPool() {
    return Preconditions.checkNotNull(ScreenKitDynamicProviderDefaultsModule.provideRecycledViewPool(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class is loaded only on the first call to create(), so the shared factory is built
   * lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final ScreenKitDynamicProviderDefaultsModule_ProvideRecycledViewPoolFactory INSTANCE = new ScreenKitDynamicProviderDefaultsModule_ProvideRecycledViewPoolFactory();
  }
}
