/*
 * Runs the stored block once inside the calling coroutine on each invoke.
 */
package com.obleno.sdk.init

class InvokeBlockAction(
    private val block: () -> Unit,
) {
    suspend operator fun invoke() {
        block()
    }
}
