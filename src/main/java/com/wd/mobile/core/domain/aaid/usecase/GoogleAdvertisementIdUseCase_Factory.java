package com.wd.mobile.core.domain.aaid.usecase;

import android.content.Context;
import com.wd.mobile.core.domain.crashlytics.usecase.CrashlyticsTrackingUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.wd.mobile.core.di.IoDispatcher")
@DaggerGenerated
public final class GoogleAdvertisementIdUseCase_Factory implements Factory<GoogleAdvertisementIdUseCase> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;
  private final Provider<Context> contextProvider;
  private final Provider<CrashlyticsTrackingUseCase> crashlyticsTrackingUseCaseProvider;

  public GoogleAdvertisementIdUseCase_Factory(Provider<CoroutineDispatcher> coroutineDispatcherProvider, Provider<Context> contextProvider, Provider<CrashlyticsTrackingUseCase> crashlyticsTrackingUseCaseProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.contextProvider = contextProvider;
    this.crashlyticsTrackingUseCaseProvider = crashlyticsTrackingUseCaseProvider;
  }

  @Override
  public GoogleAdvertisementIdUseCase get() {
    return newInstance(coroutineDispatcherProvider.get(), contextProvider.get(), crashlyticsTrackingUseCaseProvider.get());
  }

  public static GoogleAdvertisementIdUseCase_Factory create(Provider<CoroutineDispatcher> coroutineDispatcherProvider, Provider<Context> contextProvider, Provider<CrashlyticsTrackingUseCase> crashlyticsTrackingUseCaseProvider) {
    return new GoogleAdvertisementIdUseCase_Factory(coroutineDispatcherProvider, contextProvider, crashlyticsTrackingUseCaseProvider);
  }

  public static GoogleAdvertisementIdUseCase newInstance(CoroutineDispatcher coroutineDispatcher, Context context, CrashlyticsTrackingUseCase crashlyticsTrackingUseCase) {
    return new GoogleAdvertisementIdUseCase(coroutineDispatcher, context, crashlyticsTrackingUseCase);
  }
}
