package com.zensario.tsliveen.di.modules;

import com.zensario.tsliveen.utils.ConsentClient;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ConsentLibModule_ProvideConsentClientFactory implements Factory<ConsentClient> {
  private final ConsentLibModule module;

  public ConsentLibModule_ProvideConsentClientFactory(ConsentLibModule module) {
    this.module = module;
  }

  @Override
  public ConsentClient get() {
    return provideConsentClient(module);
  }

  public static ConsentLibModule_ProvideConsentClientFactory create(ConsentLibModule module) {
    return new ConsentLibModule_ProvideConsentClientFactory(module);
  }

  public static ConsentClient provideConsentClient(ConsentLibModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConsentClient());
  }
}
