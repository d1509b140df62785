package com.zensario.tsliveen.common.deviceinfo

import android.os.Build
import androidx.annotation.ChecksSdkIntAtLeast
import com.wd.mobile.core.domain.deviceInfo.BuildVersionChecker

/**
 * Compares the current Android SDK version against a provided reference level.
 */
class BuildVersionCheckerImpl : BuildVersionChecker {

    /**
     * Lets lint accept a true result as an SDK guard for the version passed in.
     */
    @ChecksSdkIntAtLeast(parameter = 0)
    override fun isSdkAtLeast(
        version: Int,
    ): Boolean =
        Build.VERSION.SDK_INT >= version

    override fun isSdkBelow(
        version: Int,
    ): Boolean =
        Build.VERSION.SDK_INT < version
}
