package com.sylavel.newskit.frame

import com.sylavel.newskit.file.FileManager
import com.sylavel.newskit.ui.collection.BookmarkManager
import com.sylavel.newskit.ui.pdf.PdfIntentHelper
import javax.inject.Inject

/**
 * What a PDF frame gets from the PDF subcomponent.
 */
class PdfFrameInjected {
    @Inject
    lateinit var fileManager: FileManager

    @Inject
    lateinit var bookmarkManager: BookmarkManager

    @Inject
    lateinit var intentHelper: PdfIntentHelper
}
