/*
 * Specialises Screen to CollectionScreenMetadata; its three constructors only forward id and
 * frames, no arguments, or another CollectionScreen to Screen's matching constructors.
 */
package com.sylavel.newskit.data.screens.newskit.screens

import com.news.screens.models.base.FrameParams
import com.news.screens.models.base.Screen
import com.sylavel.newskit.data.screens.newskit.metadata.CollectionScreenMetadata

open class CollectionScreen<T : CollectionScreenMetadata> : Screen<T> {

    constructor(id: String, frames: List<FrameParams>) : super(id, frames)

    constructor():super()

    constructor(from: CollectionScreen<T>) : super(from)
}
