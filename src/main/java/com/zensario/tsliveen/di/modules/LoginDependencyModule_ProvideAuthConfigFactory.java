package com.zensario.tsliveen.di.modules;

import android.content.Context;
import com.zensario.login.data.models.AuthConfig;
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
public final class LoginDependencyModule_ProvideAuthConfigFactory implements Factory<AuthConfig> {
  private final LoginDependencyModule module;

  private final Provider<Context> contextProvider;

  public LoginDependencyModule_ProvideAuthConfigFactory(LoginDependencyModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthConfig get() {
    return provideAuthConfig(module, contextProvider.get());
  }

  public static LoginDependencyModule_ProvideAuthConfigFactory create(LoginDependencyModule module, Provider<Context> contextProvider) {
    return new LoginDependencyModule_ProvideAuthConfigFactory(module, contextProvider);
  }

  public static AuthConfig provideAuthConfig(LoginDependencyModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthConfig(context));
  }
}
