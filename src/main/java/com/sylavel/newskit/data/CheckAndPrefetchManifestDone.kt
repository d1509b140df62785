/*
 * An internal completion callback, usable across the module, that logs a Timber debug message.
 */
package com.sylavel.newskit.data

import timber.log.Timber

internal object CheckAndPrefetchManifestDone : () -> Unit {
    override fun invoke() {
        Timber.d("checkAndPrefetchManifest completed")
    }
}
