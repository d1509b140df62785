/*
 * Pairs a discriminator string with the Kotlin class it selects, kept readable at runtime.
 */
package com.wd.mobile.core.util.gson

import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
annotation class JsonSubtype(
    val clazz: KClass<*>,
    val type: String
)
