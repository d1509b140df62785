/*
 * Specialises AppParser for WDNewsKitApp; the type property reports that class to the base parser.
 */
package com.zensario.tsliveen.di.modules

import com.google.gson.Gson
import com.news.screens.repository.parse.AppParser
import com.zensario.tsliveen.application.WDNewsKitApp

class WDAppParser(gson: Gson) : AppParser<WDNewsKitApp>(gson) {

    override val type: Class<WDNewsKitApp> get() = WDNewsKitApp::class.java
}
