/*
 * Describes a PDF issue for a frame: id, download address, title and date text, thumbnail and page
 * count. Copying constructs new Text and Image objects and takes the rest as is.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.Image
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text

open class PDFFrameParams : FrameParams {

    var issueId: String? = null
    var downloadUrl: String = ""
    var title: Text? = null
    var date: Text? = null
    var thumbnail: Image? = null
    var pageCount: Int = 0

    constructor() : super()

    constructor(from: PDFFrameParams) : super(from) {
        issueId = from.issueId
        downloadUrl = from.downloadUrl
        title = from.title?.let { Text(it) }
        date = from.date?.let { Text(it) }
        thumbnail = from.thumbnail?.let { Image(it) }
        pageCount = from.pageCount
    }

}
