package com.wd.mobile.marketing.domain.inappmessaging.usecase;

import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import inappmessaging.InAppMessagingHandler;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnableInAppMessagingUseCase_Factory implements Factory<EnableInAppMessagingUseCase> {
  private final Provider<InAppMessagingHandler> inAppMessagingHandlerProvider;

  private final Provider<GetAppMetaDataUseCase> appMetaDataUseCaseProvider;

  public EnableInAppMessagingUseCase_Factory(
      Provider<InAppMessagingHandler> inAppMessagingHandlerProvider,
      Provider<GetAppMetaDataUseCase> appMetaDataUseCaseProvider) {
    this.inAppMessagingHandlerProvider = inAppMessagingHandlerProvider;
    this.appMetaDataUseCaseProvider = appMetaDataUseCaseProvider;
  }

  @Override
  public EnableInAppMessagingUseCase get() {
    return newInstance(inAppMessagingHandlerProvider.get(), appMetaDataUseCaseProvider.get());
  }

  public static EnableInAppMessagingUseCase_Factory create(
      Provider<InAppMessagingHandler> inAppMessagingHandlerProvider,
      Provider<GetAppMetaDataUseCase> appMetaDataUseCaseProvider) {
    return new EnableInAppMessagingUseCase_Factory(inAppMessagingHandlerProvider, appMetaDataUseCaseProvider);
  }

  public static EnableInAppMessagingUseCase newInstance(InAppMessagingHandler inAppMessagingHandler,
      GetAppMetaDataUseCase appMetaDataUseCase) {
    return new EnableInAppMessagingUseCase(inAppMessagingHandler, appMetaDataUseCase);
  }
}
