/*
 * Pairs the URI passed to getPdfInfo with the page count its renderer reported.
 */
package com.sylavel.newskit.ui.pdf.renderer

import android.net.Uri

data class PdfInfo(
    val uri: Uri,
    val pageCount: Int
)
