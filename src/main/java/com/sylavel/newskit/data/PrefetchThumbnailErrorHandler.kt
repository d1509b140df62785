/*
 * Supplies an error callback that discards every Throwable passed to it.
 */
package com.sylavel.newskit.data

internal val prefetchThumbnailErrorHandler: (Throwable) -> Unit = { }
