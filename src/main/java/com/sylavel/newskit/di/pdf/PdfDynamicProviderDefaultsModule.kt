/*
 * Supplies the NewsKit-qualified default bindings that PdfDynamicProvider reads through its
 * injected providers: an intent helper built on the application and a page renderer chosen by API
 * level. The providers sit in a companion object marked @JvmStatic, so Dagger can call them
 * without an instance of the abstract module.
 */
package com.sylavel.newskit.di.pdf

import android.app.Application
import android.os.Build

import com.sylavel.newskit.ui.pdf.PdfIntentHelper
import com.sylavel.newskit.ui.pdf.PdfIntentHelperIml
import com.sylavel.newskit.ui.pdf.renderer.ConcurrentNativePdfPageRenderer
import com.sylavel.newskit.ui.pdf.renderer.ExclusiveNativePdfPageRenderer
import com.sylavel.newskit.ui.pdf.renderer.PdfPageRenderer

import dagger.Module
import dagger.Provides

@Module
internal abstract class PdfDynamicProviderDefaultsModule {

    @Module
    companion object {

        /*
         * Providers
         */

        @NewsKit
        @Provides
        @JvmStatic
        fun providesPdfIntentHelper(
            application: Application
        ): PdfIntentHelper = PdfIntentHelperIml(application)

        /**
         * Picks by SDK_INT: 25 and above gives the concurrent renderer, 21 to 24 the exclusive
         * one, and lower levels the stub; for example, 23 yields ExclusiveNativePdfPageRenderer.
         */
        @NewsKit
        @Provides
        @JvmStatic
        fun providesPdfPageRenderer(
            application: Application
        ): PdfPageRenderer =
            if (Build.VERSION.SDK_INT >= 25)
                ConcurrentNativePdfPageRenderer(application)
            else if (Build.VERSION.SDK_INT >= 21)
                ExclusiveNativePdfPageRenderer(application)
            else PdfPageRenderer.stubPdfPageRenderer
    }
}
