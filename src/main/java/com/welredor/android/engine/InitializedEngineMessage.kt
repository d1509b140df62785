/*
 * Supplies the fixed log text that EngineInitializedLogger writes.
 */
package com.welredor.android.engine

internal object InitializedEngineMessage : () -> String {

    override fun invoke() = "Initialized engine..."
}
