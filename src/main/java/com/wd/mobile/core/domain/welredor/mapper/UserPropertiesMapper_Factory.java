/*
 * Supplies UserPropertiesMapper, which takes no dependencies. For that reason create() returns one
 * shared factory kept in a holder class, while get() still builds a new mapper on each call.
 */
package com.wd.mobile.core.domain.welredor.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserPropertiesMapper_Factory implements Factory<UserPropertiesMapper> {
  @Override
  public UserPropertiesMapper get() {
    return newInstance();
  }

  public static UserPropertiesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserPropertiesMapper newInstance() {
    return new UserPropertiesMapper();
  }

  /**
   * The holder's static field is set up when the class is first used, which is the first create()
   * call, so the factory is made lazily and only once.
   */
  public static final class InstanceHolder {
    private static final UserPropertiesMapper_Factory INSTANCE = new UserPropertiesMapper_Factory();

    private InstanceHolder() {}
  }
}
