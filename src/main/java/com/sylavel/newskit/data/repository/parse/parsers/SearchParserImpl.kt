package com.sylavel.newskit.data.repository.parse.parsers

import com.google.gson.Gson
import com.news.screens.repository.parse.BaseParser
import com.sylavel.newskit.data.api.model.SearchResult

/**
 * getType names SearchResult as the class the base parser produces.
 */
open class SearchParserImpl(
  gson: Gson
) : BaseParser<SearchResult>(gson), SearchParser {
  override fun getType(): Class<SearchResult> = SearchResult::class.java
}
