/*
 * Holds the dependencies of SignOutAction, filled by field injection when the app component
 * injects it; every field stays unset until then.
 */
package com.zensario.tsliveen.actions

import com.zensario.tsliveen.ui.settings.mapper.AppMetadataToSettingPageUiModelMapper
import com.wd.mobile.core.di.MainDispatcher
import com.wd.mobile.core.domain.appmetadata.usecase.GetAppMetaDataUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SignOutActionInjectable {

    @Inject
    @MainDispatcher
    lateinit var dispatcher: CoroutineDispatcher

    @Inject
    lateinit var getAppMetaDataUseCase: GetAppMetaDataUseCase

    @Inject
    lateinit var appMetadataToSettingPageUiModelMapper: AppMetadataToSettingPageUiModelMapper
}
