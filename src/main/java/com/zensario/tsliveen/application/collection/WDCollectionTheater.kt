package com.zensario.tsliveen.application.collection

import com.sylavel.newskit.data.screens.newskit.metadata.CollectionScreenMetadata
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen
import com.sylavel.newskit.data.screens.newskit.theater.BaseCollectionTheater
import com.wd.mobile.core.data.theatermetadata.model.TheaterMetaDataDto

/**
 * The theater version's collection theater: NewsKit's collection theater whose metadata is the WD theater
 * metadata (the TheaterMetaDataDto that the theater screens and the app-metadata source read from a theater).
 */
open class WDCollectionTheater : BaseCollectionTheater<CollectionTheaterScreenMetadata, TheaterMetaDataDto>()

/** A screen of [WDCollectionTheater]. */
open class CollectionTheaterScreenMetadata : CollectionScreen<CollectionScreenMetadata>()
