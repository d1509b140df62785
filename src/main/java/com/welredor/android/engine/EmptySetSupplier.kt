/*
 * Supplies an empty segment set when no stored segments match the user.
 */
package com.welredor.android.engine

internal object EmptySetSupplier : () -> Set<String> {
    override fun invoke(): Set<String> = emptySet()
}
