package com.wd.mobile.core.data.user.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmailVerificationMapper_Factory implements Factory<EmailVerificationMapper> {

  @Override
  public EmailVerificationMapper get() {
    return newInstance();
  }

  public static EmailVerificationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmailVerificationMapper newInstance() {
    return new EmailVerificationMapper();
  }

  private static final class InstanceHolder {
    private static final EmailVerificationMapper_Factory INSTANCE = new EmailVerificationMapper_Factory();
  }
}
