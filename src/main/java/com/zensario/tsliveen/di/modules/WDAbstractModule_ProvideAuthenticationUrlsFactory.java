package com.zensario.tsliveen.di.modules;

import android.content.Context;
import com.wd.mobile.core.domain.authUrls.AuthenticationUrls;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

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

  private final Provider<Context> contextProvider;

  public WDAbstractModule_ProvideAuthenticationUrlsFactory(WDAbstractModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthenticationUrls get() {
    return provideAuthenticationUrls(module, contextProvider.get());
  }

  public static WDAbstractModule_ProvideAuthenticationUrlsFactory create(WDAbstractModule module, Provider<Context> contextProvider) {
    return new WDAbstractModule_ProvideAuthenticationUrlsFactory(module, contextProvider);
  }

  public static AuthenticationUrls provideAuthenticationUrls(WDAbstractModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationUrls(context));
  }
}
