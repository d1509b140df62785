/*
 * Keeps a map from file id to work name in one string-map preference under the "downloads" key. A
 * file with no entry uses its own id as the work name. updateWorkName stores a fresh random name
 * that observers then receive.
 */
package com.sylavel.newskit.downloads.scheduling

import com.news.screens.preferences.Preference
import com.news.screens.preferences.RxSharedPreferences
import com.sylavel.newskit.util.identifier.IdentifierProvider
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

/**
 * Default implementation of [DownloadsHelper]
 */
class DownloadsHelperImpl(
    private val rxPreferences: RxSharedPreferences,
    private val identifierProvider: IdentifierProvider
) : DownloadsHelper {

    /**
     * Lazy, so the preference is first fetched on use and then shared by every method.
     */
    private val preference: Preference<Map<String, String>> by lazy { rxPreferences.getStringMap(DOWNLOADS_KEY) }

    /**
     * With stored map {a=x}, file a yields x and file b yields b; distinctUntilChanged skips map
     * changes that leave this file's name unchanged.
     */
    override fun observeWorkName(fileId: String): Observable<String> {
        return preference.asObservable()
            .flatMap { Observable.just(it[fileId] ?: fileId) }
            .distinctUntilChanged()
    }

    override fun workNameFlow(fileId: String): Flow<String> = super.workNameFlow(fileId)

    override fun getWorkName(fileId: String): String {
        return preference.get()?.get(fileId) ?: fileId
    }

    override fun updateWorkName(fileId: String): String {
        val workName = identifierProvider.random()
        // The stored map is copied, or an empty one is used when nothing is stored; the whole map
        // is then written back with this id's old name replaced.
        val updatedMap = preference.get()?.toMutableMap() ?: mutableMapOf()
        updatedMap[fileId] = workName
        preference.set(updatedMap)
        return workName
    }

    companion object {
        private const val DOWNLOADS_KEY = "downloads"
    }
}
