/*
 * Builds the container params for an article screen by taking the parent mapper's result and
 * replacing its background colour and colour ID with those from the screen's article metadata.
 */
package com.sylavel.newskit.data.mappers

import com.news.screens.models.base.App
import com.news.screens.models.base.ContainerParams
import com.news.screens.models.base.Theater
import com.news.screens.ui.transform.ContainerMapper
import com.sylavel.newskit.data.screens.newskit.metadata.ArticleMetadata
import com.sylavel.newskit.data.screens.newskit.screens.ArticleScreen

open class ArticleScreenContainerMapper : ContainerMapper<ArticleScreen<*>>() {

    override fun map(screen: ArticleScreen<*>, theater: Theater<*, *>?, app: App<*>?): ContainerParams {
        val containerParams = super.map(screen, theater, app)
        // A non-null metadata of another type throws ClassCastException; null metadata sets both
        // colour fields to null, overwriting whatever the parent set.
        val metadata = screen.metadata as ArticleMetadata?

        containerParams.backgroundColor = metadata?.backgroundColor
        containerParams.backgroundColorID = metadata?.backgroundColorID

        return containerParams
    }

}
