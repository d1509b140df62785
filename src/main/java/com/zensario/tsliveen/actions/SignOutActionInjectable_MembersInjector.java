/*
 * Dagger-generated members injector that fills three fields of a SignOutActionInjectable from
 * providers. injectMembers asks each provider for a value and passes it to a static setter that
 * assigns the field directly. The static setters can also be called one at a time, for example to
 * inject a single field. The dispatcher binding is chosen through the MainDispatcher qualifier,
 * which is recorded in the class metadata and on its setter.
 */
package com.zensario.tsliveen.actions;

import com.zensario.tsliveen.ui.settings.mapper.AppMetadataToSettingPageUiModelMapper;
import com.wd.mobile.core.di.MainDispatcher;
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@QualifierMetadata("com.wd.mobile.core.di.MainDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "cast"
})
public final class SignOutActionInjectable_MembersInjector implements MembersInjector<SignOutActionInjectable> {
  // Providers are stored, not values, so each injectMembers call asks them again; whether
  // instances are shared across calls depends on how each binding is scoped.
  private final Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider;

  private final Provider<AppMetadataToSettingPageUiModelMapper> appMetadataToSettingPageUiModelMapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SignOutActionInjectable_MembersInjector(
      Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider,
      Provider<AppMetadataToSettingPageUiModelMapper> appMetadataToSettingPageUiModelMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getAppMetaDataUseCaseProvider = getAppMetaDataUseCaseProvider;
    this.appMetadataToSettingPageUiModelMapperProvider = appMetadataToSettingPageUiModelMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  // Static factory that does the same as the constructor.
  public static MembersInjector<SignOutActionInjectable> create(
      Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider,
      Provider<AppMetadataToSettingPageUiModelMapper> appMetadataToSettingPageUiModelMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SignOutActionInjectable_MembersInjector(getAppMetaDataUseCaseProvider, appMetadataToSettingPageUiModelMapperProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(SignOutActionInjectable instance) {
    // Each provider's get is called exactly once per injection, in field order: use case, mapper,
    // then dispatcher.
    injectGetAppMetaDataUseCase(instance, getAppMetaDataUseCaseProvider.get());
    injectAppMetadataToSettingPageUiModelMapper(instance, appMetadataToSettingPageUiModelMapperProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
  }

  @InjectedFieldSignature("com.zensario.tsliveen.actions.SignOutActionInjectable.getAppMetaDataUseCase")
  public static void injectGetAppMetaDataUseCase(SignOutActionInjectable instance,
      GetAppMetaDataUseCase getAppMetaDataUseCase) {
    // A direct assignment, so the target field must not be private and must be reachable from this
    // package.
    instance.getAppMetaDataUseCase = getAppMetaDataUseCase;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.actions.SignOutActionInjectable.appMetadataToSettingPageUiModelMapper")
  public static void injectAppMetadataToSettingPageUiModelMapper(SignOutActionInjectable instance,
      AppMetadataToSettingPageUiModelMapper appMetadataToSettingPageUiModelMapper) {
    instance.appMetadataToSettingPageUiModelMapper = appMetadataToSettingPageUiModelMapper;
  }

  @InjectedFieldSignature("com.zensario.tsliveen.actions.SignOutActionInjectable.dispatcher")
  @MainDispatcher
  public static void injectDispatcher(SignOutActionInjectable instance,
      CoroutineDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }
}
