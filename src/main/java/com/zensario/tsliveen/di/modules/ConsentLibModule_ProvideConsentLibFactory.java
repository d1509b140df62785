package com.zensario.tsliveen.di.modules;

import android.content.Context;
import com.sourcepoint.cmplibrary.model.exposed.SpConfig;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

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
public final class ConsentLibModule_ProvideConsentLibFactory implements Factory<SpConfig> {
  private final ConsentLibModule module;

  private final Provider<Context> contextProvider;

  public ConsentLibModule_ProvideConsentLibFactory(ConsentLibModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SpConfig get() {
    return provideConsentLib(module, contextProvider.get());
  }

  public static ConsentLibModule_ProvideConsentLibFactory create(ConsentLibModule module, Provider<Context> contextProvider) {
    return new ConsentLibModule_ProvideConsentLibFactory(module, contextProvider);
  }

  public static SpConfig provideConsentLib(ConsentLibModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideConsentLib(context));
  }
}
