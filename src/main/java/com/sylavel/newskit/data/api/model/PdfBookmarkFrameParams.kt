package com.sylavel.newskit.data.api.model

/**
 * Params of a saved PDF edition, shown by PdfBookmarkFrame.
 */
open class PdfBookmarkFrameParams : PDFFrameParams {
    constructor() : super()

    constructor(from: PdfBookmarkFrameParams) : super(from)
}
