/*
 * Parses JSON into the base App model, passing Gson the raw App class as its target.
 */
package com.news.screens.repository.parse

import com.google.gson.Gson
import com.news.screens.models.base.App

class AppCoreParser(gson: Gson) : AppParser<App<*>>(gson) {
    override val type: Class<App<*>>
        get() = com.news.screens.models.base.App::class.java
}
