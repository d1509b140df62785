/*
 * Compares the device's Build.VERSION.SDK_INT with a given API level, behind the
 * BuildVersionChecker interface.
 */
package com.wd.mobile.core.data.deviceinfo

import android.os.Build
import androidx.annotation.ChecksSdkIntAtLeast
import com.wd.mobile.core.domain.deviceInfo.BuildVersionChecker

internal class BuildVersionCheckerImpl : BuildVersionChecker {

    /**
     * Lint reads the first argument as the checked API level, so code guarded by this call raises
     * no NewApi warning.
     */
    @ChecksSdkIntAtLeast(parameter = 0)
    override fun isSdkAtLeast(version: Int) = Build.VERSION.SDK_INT >= version

    override fun isSdkBelow(version: Int) = Build.VERSION.SDK_INT < version
}
