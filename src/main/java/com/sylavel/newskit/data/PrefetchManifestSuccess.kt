/*
 * A private parameterless success callback that does nothing when it is called.
 */
package com.sylavel.newskit.data

private object PrefetchManifestSuccess: () -> Unit {
    override fun invoke() {
    }
}
