/*
 * Wraps a no-argument success callback so the base listener's bitmap is discarded.
 */
package com.news.screens.ui.tools

open class BitmapRequestListener(
    onSuccess: () -> Unit,
    onFailure: (Throwable) -> Unit,
): BitmapRequestListenerBase(
    onSuccess = { onSuccess.invoke() },
    onFailure = onFailure,
)
