/*
 * Collects the declared fields of a class and of every superclass, with subclass fields first.
 */
package com.news.screens.util.extensions

import java.lang.reflect.Field

fun Class<*>.allFields(): List<Field> =
    (declaredFields.toList() + (superclass?.allFields() ?: emptyList()))
