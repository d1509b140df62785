/*
 * Dagger factory for Serendipity. get takes a Context from the injected provider and passes it to
 * MarketingModule.provideNorrilor, and checkNotNullFromProvides rejects a null result. Nothing is
 * cached here, so each get asks the provider and the module again.
 */
package app.marketing.di;

import android.content.Context;

import com.norrilor.serendipity.api.Serendipity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SerendipityFactory implements Factory<Serendipity> {
  public final MarketingModule module;

  public final Provider<Context> contextProvider;

  public SerendipityFactory(MarketingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Serendipity get() {
    return provideNorrilor(module, contextProvider.get());
  }

  public static SerendipityFactory create(MarketingModule module,
      Provider<Context> contextProvider) {
    return new SerendipityFactory(module, contextProvider);
  }

  public static Serendipity provideNorrilor(MarketingModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNorrilor(context));
  }
}
