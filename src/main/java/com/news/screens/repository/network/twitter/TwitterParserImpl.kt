/*
 * Adapts BaseParser to TwitterParser, giving TwitterResponse as the type it parses into.
 */
package com.news.screens.repository.network.twitter

import com.google.gson.Gson
import com.news.screens.repository.parse.BaseParser

open class TwitterParserImpl (gson: Gson) : BaseParser<TwitterResponse>(gson), TwitterParser {
    override val type: Class<TwitterResponse> = TwitterResponse::class.java
}
