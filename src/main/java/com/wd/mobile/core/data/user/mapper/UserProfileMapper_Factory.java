package com.wd.mobile.core.data.user.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserProfileMapper_Factory implements Factory<UserProfileMapper> {

  @Override
  public UserProfileMapper get() {
    return newInstance();
  }

  public static UserProfileMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserProfileMapper newInstance() {
    return new UserProfileMapper();
  }

  private static final class InstanceHolder {
    private static final UserProfileMapper_Factory INSTANCE = new UserProfileMapper_Factory();
  }
}
