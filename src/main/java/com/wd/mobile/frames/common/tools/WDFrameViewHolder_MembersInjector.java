package com.wd.mobile.frames.common.tools;

import com.news.screens.frames.Frame;
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Injects the app metadata use case of a WDFrameViewHolder; the holders' own injectors call
 * injectGetAppMetaDataUseCase for this inherited field.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class WDFrameViewHolder_MembersInjector<P extends WDFrameParams, F extends Frame<P>> implements MembersInjector<WDFrameViewHolder<P, F>> {
  private final javax.inject.Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider;

  public WDFrameViewHolder_MembersInjector(
      javax.inject.Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider) {
    this.getAppMetaDataUseCaseProvider = getAppMetaDataUseCaseProvider;
  }

  public static <P extends WDFrameParams, F extends Frame<P>> MembersInjector<WDFrameViewHolder<P, F>> create(
      javax.inject.Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider) {
    return new WDFrameViewHolder_MembersInjector<P, F>(getAppMetaDataUseCaseProvider);
  }

  @Override
  public void injectMembers(WDFrameViewHolder<P, F> instance) {
    injectGetAppMetaDataUseCase(instance, getAppMetaDataUseCaseProvider.get());
  }

  @InjectedFieldSignature("com.wd.mobile.frames.common.tools.WDFrameViewHolder.getAppMetaDataUseCase")
  public static <P extends WDFrameParams, F extends Frame<P>> void injectGetAppMetaDataUseCase(
      WDFrameViewHolder<P, F> instance, GetAppMetaDataUseCase getAppMetaDataUseCase) {
    instance.getAppMetaDataUseCase = getAppMetaDataUseCase;
  }
}
