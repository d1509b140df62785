package com.sylavel.newskit.ui.pdf

import android.annotation.TargetApi
import android.content.Intent
import android.net.Uri

/**
 * PdfIntentHelperIml throws below API 21, so callers should check the version first.
 */
interface PdfIntentHelper {

    /**
     * @param pdfUri The PDF URI. This does not check if it's a valid PDF.
     * @param isGalleryEnabled Specifies if the PDF preview feature is enabled.
     * @return An Intent launching an Activity for displaying a PDF.
     */
    @TargetApi(21)
    fun createPdfIntent(
            pdfUri: Uri,
            isGalleryEnabled: Boolean = true
    ): Intent
}
