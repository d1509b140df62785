/*
 * Supplies the fixed log text that EngineCreatedLogger writes.
 */
package com.welredor.android.engine

internal object CreatedEngineMessage : () -> String {

    override fun invoke() = "Created engine..."
}
