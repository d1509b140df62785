/*
 * Decides whether the installed app is older than a required minimum version and shows an update
 * dialog that cannot be dismissed. Both public checks pass a minimum version string and update
 * texts into checkVersion. checkVersion trims the build's version name to three parts, turns both
 * versions into weighted numbers with asNumber and returns Passed or UpdateNeeded, which carries
 * the texts and store link. showForceAppUpdateView takes a VersionInfo, which
 * UpdateNeeded.versionInfo can supply.
 */
package com.zensario.tsliveen.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.zensario.tsliveen.R
import com.wd.mobile.core.domain.appmetadata.entity.AppVersionState
import com.wd.mobile.core.domain.appmetadata.entity.FeatureConfig
import com.wd.mobile.core.domain.appmetadata.entity.VersionInfo
import javax.inject.Inject

class AppUpdateChecker @Inject constructor(
    private val context: Context,
    private val featureConfig: FeatureConfig,
    private val buildConfigProvider: BuildConfigProvider
) {

    /**
     * Recomputed on every read from the feature config and string resources, so it always uses the
     * current remote minimum version.
     */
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

    /** The theater screens' force-update notice: it cannot be dismissed and its button opens the store. */
    fun showForceAppUpdateView(coordinatorLayout: AppCompatActivity, appUpdateInfo: VersionInfo) {
        AlertDialog.Builder(coordinatorLayout)
            .setTitle(appUpdateInfo.updateTitle)
            .setMessage(appUpdateInfo.updateText)
            .setCancelable(false)
            .setPositiveButton(R.string.update_button) { _, _ ->
                coordinatorLayout.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appUpdateInfo.appStoreLink)))
            }
            .show()
    }

    private fun checkVersion(
        remoteMinSupportVersion: String,
        title: String,
        description: String,
        appStoreLink: String
    ): VersionCheckState {
            // A minimum of "0" skips the comparison, so no update is ever demanded.
            return if (remoteMinSupportVersion == "0") {
                VersionCheckState.Passed
            } else {
                // Only major, minor and patch are compared: "55.0.0.30078" becomes "55.0.0".
                val actualVersionName = buildConfigProvider.versionName.split(".").take(3).joinToString(".")
                val remoteMinSupportVersionNumber = remoteMinSupportVersion.asNumber()
                val actualVersionNameNumber = actualVersionName.asNumber()
                // Example: a minimum of "56.1.0" gives 56010000 and the build "55.0.0" gives
                // 55000000, so an update is needed. Equal numbers pass.
                if (remoteMinSupportVersionNumber > actualVersionNameNumber) {
                    VersionCheckState.UpdateNeeded(title, description, appStoreLink, remoteMinSupportVersion)
                } else VersionCheckState.Passed
            }
    }
}
