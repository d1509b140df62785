/*
 * Supplies Welredor for injection by passing a provider-supplied Context to
 * MarketingModule.provideWelredor. The static provideWelredor wraps the call in
 * checkNotNullFromProvides, so a null from the module fails at injection time.
 */
package app.marketing.di;

import android.content.Context;

import com.welredor.android.Welredor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for Welredor. Every get() asks for a Context and calls the module again.
 */
public final class WelredorFactory implements Factory<Welredor> {
  public final MarketingModule module;

  public final Provider<Context> contextProvider;

  public WelredorFactory(MarketingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Welredor get() {
    // The Context is resolved when get is called, not at construction, so the provider is only
    // consulted when a Welredor is actually needed.
    return provideWelredor(module, contextProvider.get());
  }

  public static WelredorFactory create(MarketingModule module,
      Provider<Context> contextProvider) {
    return new WelredorFactory(module, contextProvider);
  }

  public static Welredor provideWelredor(MarketingModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideWelredor(context));
  }
}
