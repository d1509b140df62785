package com.sylavel.newskit.data.repository.parse.parsers

import com.google.gson.Gson
import com.news.screens.repository.parse.BaseParser
import com.sylavel.newskit.data.api.model.SavedFile

/**
 * type names SavedFile as the class the base parser produces.
 */
open class SavedFileParserImpl(
  gson: Gson
) : BaseParser<SavedFile>(gson), SavedFileParser {
  override val type: Class<SavedFile> get() = SavedFile::class.java
}
