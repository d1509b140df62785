/*
 * names one page of one PDF. Data-class equality makes equal uri and page interchangeable.
 */
package com.sylavel.newskit.ui.pdf.glide

import android.net.Uri

data class PdfPageGlideModel(
    val pdfUri: Uri,
    val page: Int
)
