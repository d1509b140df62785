/*
 * Hands out the PDF intent helper and page renderer through open methods. By default they read
 * from NewsKit-qualified providers that are set by setter injection, and a subclass can override
 * either method to supply its own instance.
 */
package com.sylavel.newskit.di.pdf

import com.sylavel.newskit.ui.pdf.PdfIntentHelper
import com.sylavel.newskit.ui.pdf.renderer.PdfPageRenderer

import javax.inject.Inject
import javax.inject.Provider

open class PdfDynamicProvider @Inject protected constructor() {

    /*
     * Providers
     */

    @setparam:NewsKit
    @set:Inject
    var defaultPdfIntentHelperProvider:  Provider<PdfIntentHelper>? = null

    /**
     * The !! throws if setter injection has not yet filled the provider, so call this only after
     * the graph has injected this object.
     */
    open fun providesPdfIntentHelper(
    ): PdfIntentHelper = defaultPdfIntentHelperProvider!!.get()

    @setparam:NewsKit
    @set:Inject
    var defaultPdfPageRendererProvider: Provider<PdfPageRenderer>? = null

    open fun providesPdfPageRenderer(
    ): PdfPageRenderer = defaultPdfPageRendererProvider!!.get()
}
