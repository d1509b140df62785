/*
 * Turns a JSON collection theater into Collection models. parse and parseList decode the stream as
 * UTF-8 with Gson into theaterType and reject missing screens, styles or layouts. They then pass
 * each chosen screen, with the theater's shared metadata, style and layouts, to
 * collectionScreenToCollection, where screen-level values win and theater values fill the gaps.
 */
package com.sylavel.newskit.data.repository.parse.parsers

import com.google.gson.Gson
import com.news.screens.frames.ScreenOwner
import com.news.screens.models.base.ContainerParams
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Layouts
import com.news.screens.models.styles.Style
import com.news.screens.repository.parse.BaseParser
import com.sylavel.newskit.data.api.model.Collection
import com.sylavel.newskit.data.api.model.SearchResultCursors
import com.sylavel.newskit.data.screens.newskit.metadata.CollectionScreenMetadata
import com.sylavel.newskit.data.screens.newskit.metadata.CollectionTheaterMetadata
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen
import com.sylavel.newskit.data.screens.newskit.theater.BaseCollectionTheater
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

/**
 * theaterType is the class Gson decodes the JSON into.
 */
open class CollectionParserImpl(
  gson: Gson,
  open val theaterType: Class<out BaseCollectionTheater<*, *>>
) : BaseParser<Collection>(gson), CollectionParser {

  // Collects the screen ids of every frame that owns screens.
  private fun getContentsFromFrames(frames: List<FrameParams>): List<String> {
    // Frames that are not ScreenOwner add nothing, ids keep frame order, and having no owners
    // gives an empty list.
    return frames.filterIsInstance(ScreenOwner::class.java)
      .flatMap { it.screenIds }
  }

  open fun collectionScreenToCollection(
    screen: CollectionScreen<out CollectionScreenMetadata>,
    theaterMetadata: CollectionTheaterMetadata?,
    theaterStyle: Style,
    theaterLayouts: Layouts
  ): Collection {
    val container = ContainerParams().apply {
      screenIds = getContentsFromFrames(screen.frames)
      // If screen.layouts is null, all four layout values come from theaterLayouts; otherwise each
      // one falls back only where the screen's own value is null.
      frameLayouts = screen.layouts?.getFrameLayouts() ?: theaterLayouts.getFrameLayouts()
      style = screen.styles ?: theaterStyle
      // Background colour has no theater fallback, so a screen without metadata leaves both colour
      // fields null.
      backgroundColor = screen.metadata?.backgroundColor
      backgroundColorID = screen.metadata?.backgroundColorID
      portraitLayout = screen.layouts?.portraitLayout ?: theaterLayouts.portraitLayout
      landscapeLayout = screen.layouts?.landscapeLayout ?: theaterLayouts.landscapeLayout
      frames = screen.frames
      framesDivider = screen.layouts?.framesDivider ?: theaterLayouts.framesDivider
    }

    val collection = Collection()
    collection.id = screen.id
    collection.obj = screen.metadata?.obj
    // Falls back to the theater's extensions when the screen's are null or the screen has no
    // metadata.
    collection.vendorExtensions = screen.metadata?.vendorExtensions ?: theaterMetadata?.vendorExtensions
    collection.name = screen.metadata?.name
    collection.metadata = screen.metadata
    collection.theaterMetadata = theaterMetadata
    collection.container = container

    val cursors = SearchResultCursors()
    // nextPage becomes the after cursor used to fetch the next page.
    cursors.after = screen.nextPage
    collection.cursors = cursors

    return collection
  }

  override val type: Class<Collection> get() = Collection::class.java

  /**
   * Converts only the first screen and ignores any further screens.
   */
  override fun parse(input: InputStream): Collection {
    val theater: BaseCollectionTheater<*, *> =
      gson.fromJson(InputStreamReader(input, StandardCharsets.UTF_8), theaterType)

    val screens = theater.screens
    if (screens.isNullOrEmpty()) {
      throw IllegalStateException("No screen found, empty.")
    }

    val styles = theater.styles ?: throw IllegalStateException("Null styles found.")
    val layouts = theater.layouts ?: throw IllegalStateException("Null layouts found.")
    // A null theater metadata stays null, and metadata of another type throws ClassCastException.
    val metadata = theater.metadata as CollectionTheaterMetadata?

    @Suppress("UNCHECKED_CAST")
    return collectionScreenToCollection(
      screens.first() as CollectionScreen<out CollectionScreenMetadata>,
      metadata,
      styles,
      layouts
    )
  }

  /**
   * Unlike parse, converts every screen in order, and all of them share the same theater metadata,
   * styles and layouts.
   */
  override fun parseList(input: InputStream): List<Collection> {
    val theater: BaseCollectionTheater<*, *> =
      gson.fromJson(InputStreamReader(input, StandardCharsets.UTF_8), theaterType)

    val screens = theater.screens
    if (screens.isNullOrEmpty()) {
      throw IllegalStateException("No screen found, empty.")
    }

    val styles = theater.styles ?: throw IllegalStateException("Null styles found.")
    val layouts = theater.layouts ?: throw IllegalStateException("Null layouts found.")
    val metadata = theater.metadata as CollectionTheaterMetadata?

    @Suppress("UNCHECKED_CAST")
    return screens.map {
      // An element that is not a CollectionScreen throws ClassCastException here.
      collectionScreenToCollection(it as CollectionScreen<out CollectionScreenMetadata>, metadata, styles, layouts)
    }
  }
}
