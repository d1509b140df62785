/*
 * Predicate that is true only when its argument is null.
 */
package com.welredor.queryengine.queries

internal object PropertyContainsCompare : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean = it == null
}
