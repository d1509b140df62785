package com.news.screens.repository.local.storage

import com.google.gson.Gson
import com.news.screens.SKAppConfig
import com.news.screens.repository.local.metadata.StoredMetadata
import com.news.screens.user.UserManager
import com.news.screens.util.extensions.parseList
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * A generic class which saves metadata to a list
 */
abstract class StoredDataManager<Metadata : StoredMetadata> constructor(
    val metadataClass: Class<Metadata>,
    private val gson: Gson,
    private val userManager: UserManager,
    private val appConfig: SKAppConfig,
) {
    /**
     * PublishSubject replays nothing, so subscribers only see changes made after they subscribe.
     * Each value just signals a change.
     */
    private val updateEventsSubject = PublishSubject.create<Any>()

    abstract val preferenceKey: String
    abstract fun sendLocalDataEvent(dataId: String, added: Boolean)

    private fun emitUpdate() {
        updateEventsSubject.onNext(Any())
    }

    private fun save(contentList: List<Metadata>) {
        val preference = userManager.userPreferences.edit()
        // The whole list replaces the previous value. apply() writes to disk asynchronously.
        preference.putString(preferenceKey, gson.toJson(contentList)).apply()
    }

    /**
     * Add a specific content item
     * @param metadata the content to be stored
     */
    open fun add(metadata: Metadata) {
        // Entries are identified by ID, so metadata without one is never stored.
        val topicKey = metadata.id ?: return
        val original = readDataFromList().toMutableList()
        val tmp = ArrayList<Metadata>(original)
        // A duplicate ID is a silent no-op with no event. New items go first, keeping the list
        // newest first.
        if (!tmp.any { item -> item.id == topicKey }) {
            tmp.add(0, metadata)
            save(tmp)
            emitUpdate()
            sendLocalDataEvent(topicKey, true)
        }
    }

    /**
     * Clear the list
     */
    open fun clear() {
        // Deleting one ID at a time means each entry gets its own save, update and event. Entries
        // with a null ID stay in the list.
        for (storedData in readDataFromList()) {
            storedData.id?.let {
                delete(it)
            }
        }
    }

    /**
     * Delete a content item from the list
     * @param id the stored content ID to be removed
     */
    open fun delete(id: String) {
        val original = readDataFromList().toMutableList()
        val tmp = ArrayList<Metadata>(original)
        // Saves and emits even when no entry has this ID.
        val new = tmp.filter { it.id != id }
        save(new)
        emitUpdate()
        sendLocalDataEvent(id, false)
    }

    /**
     * Is the content ID stored
     * @return  true if the ID is stored
     */
    open fun isStored(id: String): Boolean {
        return readDataFromList().any { it.id == id }
    }

    /**
     * Get the IDs of all stored content
     * @return  the IDs of the stored content items
     */
    open fun localDataIds(): List<String> {
        return readDataFromList().mapNotNull { it.id }
    }

    /**
     * Get the list of all content
     * @return  the content saved in the list
     */
    open fun readDataFromList(): List<Metadata> {
        // Nothing stored yet yields an empty list.
        val preference = userManager.userPreferences.getString(preferenceKey, null) ?: return emptyList()
        return gson.parseList(preference, metadataClass)
    }

    /**
     * Triggers whenever a content item is added or removed
     */
    open fun updateEvents(): Observable<Any> = updateEventsSubject
}
