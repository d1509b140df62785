package com.wd.mobile.frames.verifiers

/**
 * Marks a frame param that names a raw Lottie animation; AnimationResourceValidator checks it.
 */
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class AnimationResource
