/*
 * Builds the container params for a collection screen by taking the parent mapper's result and
 * replacing its background colour and colour ID with the values in the screen's collection
 * metadata.
 */
package com.sylavel.newskit.data.mappers

import com.news.screens.models.base.App
import com.news.screens.models.base.ContainerParams
import com.news.screens.models.base.Theater
import com.news.screens.ui.transform.ContainerMapper
import com.sylavel.newskit.data.screens.newskit.metadata.CollectionScreenMetadata
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen

open class CollectionScreenContainerMapper : ContainerMapper<CollectionScreen<*>>() {

    override fun map(screen: CollectionScreen<*>, theater: Theater<*, *>?, app: App<*>?): ContainerParams {
        val containerParams = super.map(screen, theater, app)
        // Metadata of a different non-null type throws ClassCastException, and null metadata
        // clears both colour fields that the parent mapper may have set.
        val metadata = screen.metadata as CollectionScreenMetadata?

        containerParams.backgroundColor = metadata?.backgroundColor
        containerParams.backgroundColorID = metadata?.backgroundColorID

        return containerParams
    }

}
