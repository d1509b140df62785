package com.sylavel.newskit.data.repository.parse.parsers

import com.google.gson.Gson
import com.news.screens.repository.parse.BaseParser
import com.sylavel.newskit.data.api.model.Manifest

/**
 * getType names Manifest as the class the base parser produces.
 */
open class ManifestParserImpl(
  gson: Gson
) : BaseParser<Manifest>(gson), ManifestParser {
  override fun getType(): Class<Manifest> = Manifest::class.java
}
