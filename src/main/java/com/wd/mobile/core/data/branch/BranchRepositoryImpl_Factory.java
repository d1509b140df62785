package com.wd.mobile.core.data.branch;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BranchRepositoryImpl_Factory implements Factory<BranchRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public BranchRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BranchRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static BranchRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new BranchRepositoryImpl_Factory(contextProvider);
  }

  public static BranchRepositoryImpl newInstance(Context context) {
    return new BranchRepositoryImpl(context);
  }
}
