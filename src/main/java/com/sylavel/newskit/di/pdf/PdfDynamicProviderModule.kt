/*
 * Binds the intent helper and page renderer by forwarding each request to the PdfDynamicProvider
 * held by the base class, which PdfSubcomponent's builder sets right after building.
 */
package com.sylavel.newskit.di.pdf

import com.news.screens.di.app.DynamicProviderModule
import com.sylavel.newskit.ui.pdf.PdfIntentHelper
import com.sylavel.newskit.ui.pdf.renderer.PdfPageRenderer

import dagger.Module
import dagger.Provides

@Module
internal class PdfDynamicProviderModule: DynamicProviderModule<PdfDynamicProvider>() {

    @Provides
    fun providesPdfIntentHelper(
    ): PdfIntentHelper = dynamicProviderOrThrow.providesPdfIntentHelper()

    @Provides
    fun providesPdfPageRenderer(
    ): PdfPageRenderer = dynamicProviderOrThrow.providesPdfPageRenderer()
}
