/*
 * Supplies an EditionParser by handing a Gson from its provider to the module's
 * provideEditionParser. get() routes through the static provideEditionParser, which throws a
 * NullPointerException on a null return.
 */
package com.sylavel.newskit.di.app;

import com.google.gson.Gson;
import com.sylavel.newskit.data.repository.parse.parsers.EditionParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.sylavel.newskit.di.app.NewsKit")
@DaggerGenerated
public final class NewsKitDynamicProviderDefaultsModule_ProvideEditionParserFactory implements Factory<EditionParser> {
  private final NewsKitDynamicProviderDefaultsModule module;

  private final Provider<Gson> gsonProvider;

  public NewsKitDynamicProviderDefaultsModule_ProvideEditionParserFactory(
      NewsKitDynamicProviderDefaultsModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EditionParser get() {
    // Gson is fetched anew on every call and a new parser results each time, since nothing is
    // cached.
    return provideEditionParser(module, gsonProvider.get());
  }

  public static NewsKitDynamicProviderDefaultsModule_ProvideEditionParserFactory create(
      NewsKitDynamicProviderDefaultsModule module, Provider<Gson> gsonProvider) {
    return new NewsKitDynamicProviderDefaultsModule_ProvideEditionParserFactory(module, gsonProvider);
  }

  /**
   * Builds the parser straight from a Gson the caller already has, with no Provider involved.
   */
  public static EditionParser provideEditionParser(
      NewsKitDynamicProviderDefaultsModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideEditionParser(gson));
  }
}
