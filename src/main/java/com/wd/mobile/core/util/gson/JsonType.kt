/*
 * Marks a base type with the JSON property that names its subtype (by default "type") and its
 * table of subtypes.
 */
package com.wd.mobile.core.util.gson

@Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.TYPE
)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonType(
    val property: String = "type",
    val subtypes: Array<JsonSubtype>
)
