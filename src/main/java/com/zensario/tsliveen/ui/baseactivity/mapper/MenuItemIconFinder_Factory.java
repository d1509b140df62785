/*
 * Builds MenuItemIconFinder instances for injection, giving each one the Context taken from the
 * stored provider. Every get() call asks the provider for a Context and constructs a new finder,
 * so this class caches no instance.
 */
package com.zensario.tsliveen.ui.baseactivity.mapper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MenuItemIconFinder_Factory implements Factory<MenuItemIconFinder> {
  private final Provider<Context> contextProvider;

  public MenuItemIconFinder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MenuItemIconFinder get() {
    // Routes through newInstance so that injected and hand-built finders are constructed the same
    // way.
    return newInstance(contextProvider.get());
  }

  public static MenuItemIconFinder_Factory create(Provider<Context> contextProvider) {
    return new MenuItemIconFinder_Factory(contextProvider);
  }

  // Lets a caller that already holds a Context build a finder without wrapping that Context in a
  // Provider.
  public static MenuItemIconFinder newInstance(Context context) {
    return new MenuItemIconFinder(context);
  }
}
