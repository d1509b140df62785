/*
 * A private no-argument callback that performs no action when invoked.
 */
package com.sylavel.newskit.data

private object ArticleLoadedSecondSuccess : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
