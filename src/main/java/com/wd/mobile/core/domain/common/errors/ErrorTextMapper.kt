/*
 * Maps an Error to a String; lambdas can implement it.
 */
package com.wd.mobile.core.domain.common.errors

fun interface ErrorTextMapper {
    fun get(error: Error): String
}
