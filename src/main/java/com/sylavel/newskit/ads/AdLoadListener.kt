package com.sylavel.newskit.ads

/**
 * Outcome of loading an ad.
 */
interface AdLoadListener {
    fun onSuccess()

    fun onError()
}
