/*
 * Adjusts three NewsKitDynamicProvider defaults: Gson setup gains an accessibility type-adapter
 * factory, the web view client becomes WDWebViewClient, and the app parser comes from an injected
 * WDAppParser provider.
 */
package com.zensario.tsliveen.di

import com.google.gson.GsonBuilder
import com.news.screens.models.base.AccessibilityItem
import com.news.screens.repository.typeadapter.ConcreteTypeRuntimeTypeAdapterFactory
import com.news.screens.ui.web.SKWebViewClient
import com.sylavel.newskit.di.app.NewsKitDynamicProvider
import com.zensario.tsliveen.di.modules.WDAppParser
import com.zensario.tsliveen.ui.web.WDWebViewClient
import com.wd.mobile.core.data.accessibility.WDAccessibilityItem
import javax.inject.Inject
import javax.inject.Provider

/**
 * WDDynamicProvider:
 * Application specific implementations which override predefined
 * methods from the NewsKitDynamicProvider
 */
class WDDynamicProvider
@Inject
constructor(
    private val wdAppParserProvider: Provider<WDAppParser>
) : NewsKitDynamicProvider() {

    override fun providesGsonBuilder(): GsonBuilder {
        val gsonBuilder = super.providesGsonBuilder()
        // The factory is registered on the builder that super returns, so the base configuration
        // is kept and this factory is added to it.
        val accessibilityTypeFactory = ConcreteTypeRuntimeTypeAdapterFactory.of(
            AccessibilityItem::class.java,
            WDAccessibilityItem::class.java
        )
        gsonBuilder.registerTypeAdapterFactory(accessibilityTypeFactory)
        return gsonBuilder
    }

    override fun providesWebViewClient(): SKWebViewClient = WDWebViewClient()

    // The parser is fetched through the Provider when this method runs, not when the constructor
    // runs.
    override fun providesAppParser(): WDAppParser = wdAppParserProvider.get()
}
