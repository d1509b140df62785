package com.zensario.tsliveen.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class BuildConfigProvider_Factory implements Factory<BuildConfigProvider> {
  public BuildConfigProvider_Factory() {
  }

  @Override
  public BuildConfigProvider get() {
    return newInstance();
  }

  public static BuildConfigProvider_Factory create() {
    return new BuildConfigProvider_Factory();
  }

  public static BuildConfigProvider newInstance() {
    return new BuildConfigProvider();
  }
}
