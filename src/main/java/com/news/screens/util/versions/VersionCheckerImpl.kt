package com.news.screens.util.versions

import android.os.Build

open class VersionCheckerImpl : VersionChecker {
    override val isMarshmallowOrNewer: Boolean get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    override fun isOreoOrNewer(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    override fun isQOrNewer(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
