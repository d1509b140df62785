package com.wd.mobile.core.domain.androidauto;

import android.content.Context;
import androidx.car.app.connection.CarConnection;
import com.wd.mobile.core.domain.deviceInfo.BuildVersionChecker;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AndroidAutoConnectionUseCase_Factory implements Factory<AndroidAutoConnectionUseCase> {
  private final Provider<Context> contextProvider;
  private final Provider<CarConnection> carConnectionProvider;
  private final Provider<BuildVersionChecker> buildProvider;

  public AndroidAutoConnectionUseCase_Factory(Provider<Context> contextProvider, Provider<CarConnection> carConnectionProvider, Provider<BuildVersionChecker> buildProvider) {
    this.contextProvider = contextProvider;
    this.carConnectionProvider = carConnectionProvider;
    this.buildProvider = buildProvider;
  }

  @Override
  public AndroidAutoConnectionUseCase get() {
    return newInstance(contextProvider.get(), carConnectionProvider.get(), buildProvider.get());
  }

  public static AndroidAutoConnectionUseCase_Factory create(Provider<Context> contextProvider, Provider<CarConnection> carConnectionProvider, Provider<BuildVersionChecker> buildProvider) {
    return new AndroidAutoConnectionUseCase_Factory(contextProvider, carConnectionProvider, buildProvider);
  }

  public static AndroidAutoConnectionUseCase newInstance(Context context, CarConnection carConnection, BuildVersionChecker build) {
    return new AndroidAutoConnectionUseCase(context, carConnection, build);
  }
}
