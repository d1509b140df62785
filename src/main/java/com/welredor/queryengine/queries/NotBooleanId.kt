/*
 * True only for false; both true and null give false.
 */
package com.welredor.queryengine.queries

internal object NotBooleanId : (Boolean?) -> Boolean {
    override fun invoke(b: Boolean?): Boolean = b == false
}
