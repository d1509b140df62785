package com.sylavel.newskit.di.pdf

import javax.inject.Scope

/**
 * [Scope] for PDF dependencies.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
internal annotation class PdfScope
