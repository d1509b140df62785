/*
 * Keeps the user's followed items as a list saved under one preference key, reusing the base
 * manager's add, delete and read logic, and filters that list by topic.
 */
package com.news.screens.repository.local.storage

import com.google.gson.Gson
import com.news.screens.SKAppConfig
import com.news.screens.repository.local.metadata.FollowMetadata
import com.news.screens.user.UserManager

/**
 * Saves all content followed by the user
 */
open class FollowManager<T : FollowMetadata> constructor(
    metadataClass: Class<T>,
    gson: Gson,
    userManager: UserManager,
    appConfig: SKAppConfig
) : StoredDataManager<T>(metadataClass, gson, userManager, appConfig) {

    override val preferenceKey: String
        get() = PREFERENCE_KEY

    override fun sendLocalDataEvent(dataId: String, added: Boolean) {
    }

    open fun getFollowingCategoryByDomain(domain: String): List<String> {
        // An empty domain matches every item, so passing an empty string returns the ids of all
        // followed items.
        return readDataFromList().filter { it.topic == domain || domain.isNullOrEmpty() }
            .mapNotNull { it.id }
    }

    companion object {
        protected const val PREFERENCE_KEY = "FollowManager_categories"
        const val FOLLOW_SCREEN_ID = "my-news"
    }
}
