/*
 * Parser bound to NewskitApp: its type property gives AppParser NewskitApp::class.java.
 */
package com.sylavel.newskit.data.screens.newskit.app

import com.google.gson.Gson
import com.news.screens.repository.parse.AppParser

open class NewskitAppParser(gson: Gson) : AppParser<NewskitApp>(gson) {
    override val type: Class<NewskitApp> get() = NewskitApp::class.java
}
