/*
 * A private no-argument callback with an empty body, so invoking it has no effect.
 */
package com.sylavel.newskit.data

private object PrefetchImagesSuccess : () -> Unit {
    override fun invoke() {
    }
}
