/*
 * Keeps recently viewed article metadata, newest first, as one JSON string in SharedPreferences.
 * add reads the list through getItems, edits it and rewrites it whole, so nothing is cached
 * between calls.
 */
package com.sylavel.newskit.data

import android.content.SharedPreferences
import com.google.gson.Gson
import com.news.screens.util.extensions.parseList
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.ui.article.StoredArticleMetadata

open class RecentlyViewedManager @JvmOverloads constructor(
        val metadataClass: Class<out StoredArticleMetadata>,
        val gson: Gson,
        val sharedPreferences: SharedPreferences,
        appConfig: NKAppConfig,
        val recentlyViewedArticleLimit: Int = appConfig.recentlyViewedArticlesLimit
) {

    open fun add(metadata: StoredArticleMetadata) {
        val list = getItems().toMutableList().apply {
            // Removing the same id first moves a re-viewed article to the front instead of
            // duplicating it: with limit 3, [B,C,D] plus C gives [C,B,D], then plus A gives
            // [A,C,B].
            removeAll { it.id == metadata.id }
            add(0, metadata)
        }
        val limited = if (list.size > recentlyViewedArticleLimit) list.take(recentlyViewedArticleLimit) else list

        sharedPreferences.edit().putString(RECENTLY_VIEWED_ARTICLES_JSON_PREFERENCES_KEY, gson.toJson(limited)).apply()
    }

    open fun clear() {
        sharedPreferences.edit().remove(RECENTLY_VIEWED_ARTICLES_JSON_PREFERENCES_KEY).apply()
    }

    open fun getItems(): List<StoredArticleMetadata> {
        // A missing key reads as an empty JSON array.
        val json = sharedPreferences.getString(RECENTLY_VIEWED_ARTICLES_JSON_PREFERENCES_KEY, "[]")
        return gson.parseList(json ?: "[]", metadataClass)
    }

    companion object {
        const val RECENTLY_VIEWED_ARTICLES_JSON_PREFERENCES_KEY = "recently-viewed-articles-json"
    }
}
