package com.zensario.login.data;

import com.google.gson.Gson;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class UserDetailsDecoder_Factory implements Factory<UserDetailsDecoder> {
  private final Provider<Gson> gsonProvider;

  public UserDetailsDecoder_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserDetailsDecoder get() {
    return newInstance(gsonProvider.get());
  }

  public static UserDetailsDecoder_Factory create(Provider<Gson> gsonProvider) {
    return new UserDetailsDecoder_Factory(gsonProvider);
  }

  public static UserDetailsDecoder newInstance(Gson gson) {
    return new UserDetailsDecoder(gson);
  }
}
