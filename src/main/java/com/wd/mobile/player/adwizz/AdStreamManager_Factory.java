package com.wd.mobile.player.adwizz;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdStreamManager_Factory implements Factory<AdStreamManager> {

  @Override
  public AdStreamManager get() {
    return newInstance();
  }

  public static AdStreamManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdStreamManager newInstance() {
    return new AdStreamManager();
  }

  private static final class InstanceHolder {
    private static final AdStreamManager_Factory INSTANCE = new AdStreamManager_Factory();
  }
}
