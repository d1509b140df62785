/*
 * Builds the Intent that opens PdfActivity and refuses below API 21, the level that activity
 * requires.
 */
package com.sylavel.newskit.ui.pdf

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

open class PdfIntentHelperIml(protected val ctx: Context) : PdfIntentHelper {

    @TargetApi(21)
    override fun createPdfIntent(pdfUri: Uri, isGalleryEnabled: Boolean): Intent {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            throw UnsupportedOperationException(
                    "This is supported only on API >= ${Build.VERSION_CODES.LOLLIPOP}. " +
                            "Your API: ${Build.VERSION.SDK_INT}")

        return Intent(ctx, PdfActivity::class.java).withExtras(pdfUri, isGalleryEnabled)
    }

    companion object {

        /**
         * Writes both extras that PdfActivity.onCreate requires, so intents built here pass its
         * URI and gallery-flag checks; as a companion extension it can also tag other intents.
         */
        @SuppressLint("NewApi")
        fun Intent.withExtras(pdfUri: Uri, isGalleryEnable: Boolean): Intent = apply {
            putExtra(PdfActivity.EXTRA_URI, pdfUri)
            putExtra(PdfActivity.EXTRA_IS_GALLERY_ENABLED, isGalleryEnable)
        }
    }
}
