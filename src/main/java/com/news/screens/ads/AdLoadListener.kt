package com.news.screens.ads

/** Outcome of loading an ad. */
interface AdLoadListener {
    fun onSuccess()

    fun onError()
}
