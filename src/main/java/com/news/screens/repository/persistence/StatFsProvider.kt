/*
 * Creates an Android StatFs for a given filesystem path on request.
 */
package com.news.screens.repository.persistence

import android.os.StatFs

@Suppress("DEPRECATION")
open class StatFsProvider {
    fun createStatFs(path: String): StatFs = StatFs(path)
}
