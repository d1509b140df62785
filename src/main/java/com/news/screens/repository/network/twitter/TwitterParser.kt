package com.news.screens.repository.network.twitter

import com.news.screens.repository.parse.Parser

/** Parses an oEmbed answer into a [TwitterResponse]. */
interface TwitterParser : Parser<TwitterResponse>
