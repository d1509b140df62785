/*
 * A private completion callback that writes one Timber debug line when invoked.
 */
package com.sylavel.newskit.data

import timber.log.Timber

private object CheckAndPrefetchDone: () -> Unit {
    override fun invoke() {
        Timber.d("checkAndPrefetch completed")
    }
}
