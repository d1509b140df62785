/*
 * Dagger subcomponent for PDF screens, scoped with PdfScope, that injects the PDF frame, activity
 * and Glide renderer adapter. Its builder closes a loop: it creates a PdfDynamicProviderModule,
 * builds the subcomponent with it, and then gives the module the PdfDynamicProvider taken from
 * that same subcomponent. The module's provisions then delegate to an object the graph itself
 * injected.
 */
package com.sylavel.newskit.di.pdf

import com.sylavel.newskit.frame.PdfFrameInjected
import com.sylavel.newskit.ui.pdf.PdfActivity
import com.sylavel.newskit.ui.pdf.glide.GlidePdfPageRendererAdapter

import dagger.Subcomponent

@PdfScope
@Subcomponent(modules = [PdfModule::class])
internal abstract class PdfSubcomponent {

    abstract class Builder<C: PdfSubcomponent, B: Builder<C, B>> {

        fun build(): C {
            val pdfDynamicProviderModule = PdfDynamicProviderModule()
            val subcomponent = this
                .setPdfDynamicProviderModule(pdfDynamicProviderModule)
                ._build()
            // This must happen before any injection asks for the module's bindings, because those
            // bindings call the provider only when requested.
            pdfDynamicProviderModule.setDynamicProvider(subcomponent.dynamicProvider())
            return subcomponent
        }

        protected abstract fun setPdfDynamicProviderModule(module: PdfDynamicProviderModule): B
        abstract fun _build(): C
    }

    // DynamicProvider
    protected abstract fun dynamicProvider(): PdfDynamicProvider

    /**
     * Dagger generates the concrete builder. Callers should use the inherited build() rather than
     * _build(), or the module never receives its provider.
     */
    @Subcomponent.Builder
    internal abstract class DefaultBuilder: Builder<PdfSubcomponent, DefaultBuilder>()

    /*
     * Injections
     */

    abstract fun inject(target: PdfFrameInjected)
    abstract fun inject(target: PdfActivity)
    abstract fun inject(target: GlidePdfPageRendererAdapter.Injected)
}
