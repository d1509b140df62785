package com.zensario.tsliveen.utils

import android.content.Context
import com.zensario.tsliveen.R
import com.wd.mobile.core.domain.appmetadata.entity.AppVersionState
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import javax.inject.Inject

class AppUpdateChecker @Inject constructor(
    private val context: Context,
    private val featureConfig: FeatureConfig,
    private val buildConfigProvider: BuildConfigProvider
) {

    val versionCheckState: VersionCheckState
        get() = checkVersion(
            featureConfig.getMinSupportVersion(),
            context.getString(R.string.force_update_title),
            featureConfig.getForceUpdateDescription(),
            context.getString(R.string.google_playstore_link)
        )

    /** The same check against the minimum version and update texts of the app metadata. */
    fun getVersionCheckState(appVersionState: AppVersionState): VersionCheckState =
        with(appVersionState.versionInfo) {
            checkVersion(miniSupportVersion, updateTitle, updateText, appStoreLink)
        }

    private fun checkVersion(
        remoteMinSupportVersion: String,
        title: String,
        description: String,
        appStoreLink: String
    ): VersionCheckState {
            // A remote minimum of "0" means no minimum, so the check passes without parsing any
            // version.
            return if (remoteMinSupportVersion == "0") {
                VersionCheckState.Passed
            } else {
                // Only major, minor and patch are compared: "55.0.0.30078" becomes "55.0.0".
                val actualVersionName = buildConfigProvider.versionName.split(".").take(3).joinToString(".")
                val remoteMinSupportVersionNumber = remoteMinSupportVersion.asNumber()
                val actualVersionNameNumber = actualVersionName.asNumber()
                // Only a strictly higher minimum forces an update; an equal version passes.
                if (remoteMinSupportVersionNumber > actualVersionNameNumber) {
                    VersionCheckState.UpdateNeeded(title, description, appStoreLink, remoteMinSupportVersion)
                } else VersionCheckState.Passed
            }
    }
}
