/*
 * A private Throwable consumer that returns without reacting to the error.
 */
package com.sylavel.newskit.data

private object CollectionLoadedFailure : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
