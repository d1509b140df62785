package com.sylavel.newskit.data.repository.parse.parsers

import com.google.gson.Gson
import com.news.screens.repository.parse.BaseParser
import com.sylavel.newskit.data.api.model.MediaCatalog

/**
 * getType names MediaCatalog as the class the base parser produces.
 */
open class GoogleRemoteMediaParserImpl(
  gson: Gson
) : BaseParser<MediaCatalog>(gson), GoogleRemoteMediaParser {
  override fun getType(): Class<MediaCatalog> = MediaCatalog::class.java
}
