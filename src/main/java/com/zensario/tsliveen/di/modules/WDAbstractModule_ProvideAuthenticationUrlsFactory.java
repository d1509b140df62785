package com.zensario.tsliveen.di.modules;

import com.wd.mobile.core.domain.authUrls.AuthenticationUrls;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WDAbstractModule_ProvideAuthenticationUrlsFactory implements Factory<AuthenticationUrls> {
  private final WDAbstractModule module;

  public WDAbstractModule_ProvideAuthenticationUrlsFactory(WDAbstractModule module) {
    this.module = module;
  }

  @Override
  public AuthenticationUrls get() {
    return provideAuthenticationUrls(module);
  }

  public static WDAbstractModule_ProvideAuthenticationUrlsFactory create(WDAbstractModule module) {
    return new WDAbstractModule_ProvideAuthenticationUrlsFactory(module);
  }

  public static AuthenticationUrls provideAuthenticationUrls(WDAbstractModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationUrls());
  }
}
