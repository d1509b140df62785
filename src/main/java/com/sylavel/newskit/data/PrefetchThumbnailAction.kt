/*
 * Supplies a thumbnail prefetch callback that does nothing when invoked.
 */
package com.sylavel.newskit.data

internal val prefetchThumbnailAction: () -> Unit = {}
