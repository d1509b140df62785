package com.news.screens.repository.typeadapter.annotations

/**
 * Marks a String member that holds a colour; the generated verifier checks it with the validator
 * registered for this annotation.
 */
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class ColorString
