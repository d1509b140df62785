package com.sylavel.newskit.data.repository.parse.parsers

import com.google.gson.Gson
import com.news.screens.repository.parse.BaseParser
import com.sylavel.newskit.data.api.model.SavedFile

/**
 * getType names SavedFile as the class the base parser produces.
 */
open class SavedFileParserImpl(
  gson: Gson
) : BaseParser<SavedFile>(gson), SavedFileParser {
  override fun getType(): Class<SavedFile> = SavedFile::class.java
}
