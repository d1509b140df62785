/*
 * Forwards a boolean and a string to an optional callback, doing nothing when it is null.
 */
package com.obleno.core.e

internal class BooleanStringCallback(private val callback: ((Boolean, String) -> Unit)?) :
    Function2<Boolean, String, Unit> {
    override fun invoke(p1: Boolean, p2: String) {
        callback?.invoke(p1, p2)
    }
}
