/*
 * Specialises Screen to ArticleMetadata and marks it Readable, adding nothing beyond three
 * constructors that forward id and frames, no arguments, or another ArticleScreen to Screen.
 */
package com.sylavel.newskit.data.screens.newskit.screens

import com.news.screens.models.base.FrameParams
import com.news.screens.models.base.Screen
import com.news.screens.util.readstate.Readable
import com.sylavel.newskit.data.screens.newskit.metadata.ArticleMetadata

open class ArticleScreen<T : ArticleMetadata> : Screen<T>, Readable {

    constructor(id: String, frames: List<FrameParams>) : super(id, frames)

    constructor():super()

    constructor(from: ArticleScreen<T>) : super(from)
}
