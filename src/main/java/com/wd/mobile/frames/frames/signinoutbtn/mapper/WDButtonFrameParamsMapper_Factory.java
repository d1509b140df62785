/*
 * Supplies WDButtonFrameParamsMapper instances to Dagger through the Factory interface. The mapper
 * takes no dependencies, so one shared factory object, built by the nested holder class the first
 * time create() reads it, serves every caller, while each get() builds a fresh mapper.
 */
package com.wd.mobile.frames.frames.signinoutbtn.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class WDButtonFrameParamsMapper_Factory implements Factory<WDButtonFrameParamsMapper> {
  @Override
  public WDButtonFrameParamsMapper get() {
    return newInstance();
  }

  public static WDButtonFrameParamsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WDButtonFrameParamsMapper newInstance() {
    return new WDButtonFrameParamsMapper();
  }

  public static final class InstanceHolder {
    private static final WDButtonFrameParamsMapper_Factory INSTANCE = new WDButtonFrameParamsMapper_Factory();

    private InstanceHolder() {}
  }
}
