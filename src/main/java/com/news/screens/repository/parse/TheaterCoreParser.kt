/*
 * Parses JSON into the base Theater model. The raw class literal leaves both type arguments as
 * wildcards.
 */
package com.news.screens.repository.parse

import com.google.gson.Gson
import com.news.screens.models.base.Theater

class TheaterCoreParser(gson: Gson) : TheaterParser<Theater<*, *>>(gson) {
    override val type: Class<Theater<*, *>>
        get() = com.news.screens.models.base.Theater::class.java
}
