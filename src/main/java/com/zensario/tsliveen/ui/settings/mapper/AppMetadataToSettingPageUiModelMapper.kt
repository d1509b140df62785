/*
 * Copies the sign-out alert texts and the registration-landing feature flag from app metadata into
 * the settings page model.
 */
package com.zensario.tsliveen.ui.settings.mapper

import com.zensario.tsliveen.ui.settings.model.SettingPageUiModel
import com.wd.mobile.core.domain.appmetadata.entity.AppMetaDataEntity
import javax.inject.Inject

class AppMetadataToSettingPageUiModelMapper @Inject constructor() {

    fun mapToPresentation(toBeTransformed: AppMetaDataEntity): SettingPageUiModel {
        // The arguments are positional, so their order must follow the SettingPageUiModel
        // constructor parameters.
        return SettingPageUiModel(
            toBeTransformed.signOutAlert.title,
            toBeTransformed.signOutAlert.message,
            toBeTransformed.signOutAlert.cancelActionTitle,
            toBeTransformed.signOutAlert.signOutButtonTitle,
            toBeTransformed.featureFlags.showRegistrationLanding
        )
    }
}
