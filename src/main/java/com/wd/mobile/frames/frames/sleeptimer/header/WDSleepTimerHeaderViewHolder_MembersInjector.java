/*
 * Injects a WDSleepTimerHeaderViewHolder with two dependencies taken from Providers stored at
 * construction. The app metadata use case is set through WDFrameViewHolder_MembersInjector, and
 * the sleep timer state use case is set by the local static method. create is a static equivalent
 * of the constructor, and injectGetSleepTimerStateUseCase can be called alone to set just that one
 * field.
 */
package com.wd.mobile.frames.frames.sleeptimer.header;

import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase;
import com.wd.mobile.frames.common.tools.WDFrameViewHolder_MembersInjector;
import com.wd.mobile.media.domain.usecase.GetSleepTimerStateUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WDSleepTimerHeaderViewHolder_MembersInjector implements MembersInjector<WDSleepTimerHeaderViewHolder> {
  private final Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider;

  private final Provider<GetSleepTimerStateUseCase> getSleepTimerStateUseCaseProvider;

  public WDSleepTimerHeaderViewHolder_MembersInjector(
      Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider,
      Provider<GetSleepTimerStateUseCase> getSleepTimerStateUseCaseProvider) {
    this.getAppMetaDataUseCaseProvider = getAppMetaDataUseCaseProvider;
    this.getSleepTimerStateUseCaseProvider = getSleepTimerStateUseCaseProvider;
  }

  public static MembersInjector<WDSleepTimerHeaderViewHolder> create(
      Provider<GetAppMetaDataUseCase> getAppMetaDataUseCaseProvider,
      Provider<GetSleepTimerStateUseCase> getSleepTimerStateUseCaseProvider) {
    return new WDSleepTimerHeaderViewHolder_MembersInjector(getAppMetaDataUseCaseProvider, getSleepTimerStateUseCaseProvider);
  }

  @Override
  public void injectMembers(WDSleepTimerHeaderViewHolder instance) {
    // Providers are resolved on each injectMembers call, one get() each, and the WDFrameViewHolder
    // field is set before the header-specific one.
    WDFrameViewHolder_MembersInjector.injectGetAppMetaDataUseCase(instance, getAppMetaDataUseCaseProvider.get());
    injectGetSleepTimerStateUseCase(instance, getSleepTimerStateUseCaseProvider.get());
  }

  // Writes the field directly, so the field must be visible to this package; a null argument is
  // stored as is.
  @InjectedFieldSignature("com.wd.mobile.frames.frames.sleeptimer.header.WDSleepTimerHeaderViewHolder.getSleepTimerStateUseCase")
  public static void injectGetSleepTimerStateUseCase(WDSleepTimerHeaderViewHolder instance,
      GetSleepTimerStateUseCase getSleepTimerStateUseCase) {
    instance.getSleepTimerStateUseCase = getSleepTimerStateUseCase;
  }
}
