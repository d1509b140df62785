/*
 * Gets package info through the flags object on Tiramisu and newer, and through the deprecated
 * int-flags call on older releases.
 */
package com.zensario.tsliveen.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

fun Context.getPackageInfo(packageName: String, flags: Int = 0): PackageInfo {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        @Suppress("DEPRECATION")
        this.packageManager.getPackageInfo(packageName, flags)
    }
}
