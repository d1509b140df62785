/*
 * Declares navigation to screens, theaters and articles. goToArticle and goToCollection are
 * default methods that delegate to goToScreen with fixed constants. An implementer therefore only
 * supplies goToScreen, goToTheater and goToLinkedArticle.
 */
package com.news.screens.ui

import android.content.Context
import android.os.Bundle

import com.news.screens.models.styles.ColorStyle

interface Router {
    fun goToScreen(
        context: Context,
        screenIds: List<String>,
        colorStyles: Map<String, ColorStyle>,
        screenId: String,
        theaterId: String,
        type: String,
        title: String? = null,
        extras: Bundle? = null
    ): Boolean
    fun goToTheater(
        context: Context,
        theaterId: String,
        colorStyles: Map<String, ColorStyle>,
        type: String,
        title: String? = null,
        extras: Bundle? = null
    ): Boolean
    /**
     * Passes articleId as the screen id, theater as the theater id and screenName as the title,
     * tagged with the article type; extras stays null.
     */
    fun goToArticle(
        articleId: String,
        currentActivity: Context,
        screenIds: List<String>,
        colorStyles: Map<String, ColorStyle>,
        screenName: String?,
        theater: String,
        domain: String?
    ) = goToScreen(
        currentActivity,
        screenIds,
        colorStyles,
        articleId,
        theater,
        ARTICLE_TYPE,
        screenName
    )
    /**
     * Opens a collection with an empty screen list inside the fixed collections theater, with no
     * title.
     */
    fun goToCollection(
        collectionId: String,
        currentActivity: Context,
        colorStyles: Map<String, ColorStyle>
    ) = goToScreen(
        currentActivity,
        listOf(),
        colorStyles,
        collectionId,
        COLLECTIONS_ID,
        COLLECTION_TYPE
    )
    fun goToLinkedArticle(articleId: String, currentActivity: Context, colorStyles: Map<String, ColorStyle>)

    companion object{
        // These values fill goToScreen's type and theaterId arguments in the default methods
        // above.
        const val ARTICLE_TYPE = "article"
        const val COLLECTIONS_ID = "collections"
        const val COLLECTION_TYPE = "collection"
    }
}
