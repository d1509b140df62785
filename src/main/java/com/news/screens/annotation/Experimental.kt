package com.news.screens.annotation

/** Marks an API that may still change. */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class Experimental
