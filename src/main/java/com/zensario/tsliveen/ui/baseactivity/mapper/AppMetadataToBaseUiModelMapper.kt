/*
 * Turns feature config and an update check into the base activity's view state. mapToPresentation
 * builds a version state from the config and a string resource, then asks the update checker for a
 * verdict on it. It returns a version-update state holding that version info, or else a loaded
 * state wrapping the full UI model and the connection-lost flag.
 */
package com.zensario.tsliveen.ui.baseactivity.mapper

import android.content.Context
import com.zensario.tsliveen.R
import com.zensario.tsliveen.ui.baseactivity.model.BaseActivityUiModel
import com.zensario.tsliveen.ui.baseactivity.model.BaseActivityViewState
import com.zensario.tsliveen.utils.AppUpdateChecker
import com.zensario.tsliveen.utils.VersionCheckState
import com.wd.mobile.core.domain.appmetadata.entity.AppVersionState
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.entity.MessageEntity
import com.wd.mobile.core.domain.appmetadata.entity.VersionInfo
import javax.inject.Inject

class AppMetadataToBaseUiModelMapper @Inject constructor(
    private val appUpdateChecker: AppUpdateChecker,
    private val featureConfig: FeatureConfig,
    private val context: Context,
) {

    fun mapToPresentation(
        wasConnectionLost: Boolean,
    ): BaseActivityViewState {

        val versionState = versionState()
        val versionCheckState = appUpdateChecker.getVersionCheckState(versionState)
        val uiModel = BaseActivityUiModel(
            featureFlags = featureConfig,
            versionCheckState = versionCheckState,
            generalErrorMessage = MessageEntity(
                title = "There seems to be a problem",
                text = "We are experiencing a few problems. Please try refreshing the app, or come back in a couple of minutes",
            ),
            wasConnectionLost = wasConnectionLost
        )
        // Reading versionInfo relies on a smart cast of this stable val. On UpdateNeeded the UI
        // model built above is dropped, so only the version info reaches the view.
        if (uiModel.versionCheckState is VersionCheckState.UpdateNeeded) {
            val versionInfo = uiModel.versionCheckState.versionInfo
            return BaseActivityViewState.VersionUpdate(versionInfo)
        } else {
            return BaseActivityViewState.Loaded(
                uiModel
            )
        }
    }

    /**
     * Rebuilt on every call, so the update text and minimum supported version reflect the feature
     * config at that moment.
     */
    private fun versionState() = AppVersionState(
        versionInfo = VersionInfo(
            updateText = featureConfig.getForceUpdateDescription(),
            updateTitle = "New version available",
            miniSupportVersion = featureConfig.getMinSupportVersion(),
            appStoreLink = context.getString(R.string.google_playstore_link)
        )
    )
}
