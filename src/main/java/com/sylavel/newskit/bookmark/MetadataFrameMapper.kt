/*
 * Declares a single conversion from stored article metadata to frame parameters.
 */
package com.sylavel.newskit.bookmark

import com.news.screens.models.base.FrameParams
import com.sylavel.newskit.ui.article.StoredArticleMetadata

interface MetadataFrameMapper {

    fun map(metadata: StoredArticleMetadata): FrameParams

}
