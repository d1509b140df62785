/*
 * Keeps the ids of read items as an insertion-ordered set, stored as a JSON array under one key of
 * a private SharedPreferences file. The set is loaded from that file the first time it is used.
 * markAsRead, markAsUnread and clear change it while holding the instance lock, and they write the
 * whole set back only when it actually changed. When maxElements is positive, adding an id past
 * the limit drops the oldest one.
 */
package com.news.screens.util.readstate

import android.content.Context
import androidx.annotation.IntRange
import androidx.annotation.VisibleForTesting
import com.google.gson.GsonBuilder
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import timber.log.Timber
import java.io.StringReader
import java.util.LinkedHashSet

/**
 * Implementation for [ReadStateStore]; stores a [LinkedHashSet] of most recent [Readable.id] in [SharedPreferences].
 * @param maxElements set the maximum number of elements to be stored, this defaults to 0 which is interpreted as
 * unlimited (or more precisely anything lower than 1 is interpreted as unlimited).
 * @param storeName custom store name, defaults to [ReadStateStoreImpl.DEFAULT_STORE_FILENAME].
 */
class ReadStateStoreImpl @JvmOverloads constructor(
    private val context: Context,
    @IntRange(from = 0) private val maxElements: Long = 0L,
    private val storeName: String = DEFAULT_STORE_FILENAME
) : ReadStateStore {

    companion object {
        const val DEFAULT_STORE_FILENAME = "read_state_store"
        const val IDS_JSON_PREFERENCES_KEY = "ids"
    }

    /**
     * Loaded on first access, so the preferences read runs on whichever thread first touches the
     * set, not at construction.
     */
    private val store: LinkedHashSet<String> by lazy {
        readPersisted()
    }

    private val gson = GsonBuilder().create()


    /**
     * Writes with apply, which updates memory at once and the disk later; a Gson I/O failure is
     * logged and nothing is written.
     */
    private fun persist() {
        val json = try {
            gson.toJson(store)
        } catch (e: JsonIOException) {
            Timber.w(e, "Error trying to persist ReadStateStore")
            return
        }

        context.getSharedPreferences(storeName, Context.MODE_PRIVATE)
            .edit()
            .putString(IDS_JSON_PREFERENCES_KEY, json)
            .apply()
    }

    /**
     * A missing key or a blank string gives an empty set without parsing, and malformed JSON is
     * logged and also gives an empty set. Stored order is kept and duplicate ids collapse into
     * one.
     */
    private fun readPersisted(): LinkedHashSet<String> {
        val json = context.getSharedPreferences(storeName, Context.MODE_PRIVATE)
            .getString(IDS_JSON_PREFERENCES_KEY, null) ?: return LinkedHashSet<String>()

        return try {
            val list: List<String> = if (json.isBlank()) {
                listOf()
            } else {
                gson.fromJson(StringReader(json), object : TypeToken<List<String>>() {}.type)
            }
            LinkedHashSet<String>(list)
        } catch (e: JsonSyntaxException) {
            Timber.e(e, "Error while trying to read persisted ReadStateStore")
            return LinkedHashSet<String>()
        }
    }

    /**
     * Skips the write when the set is already empty.
     */
    override fun clear() = synchronized(this) {
        if (store.size > 0) {
            store.clear()
            persist()
        }
    }

    /**
     * Reads without taking the instance lock that the mutating methods hold.
     */
    override fun isRead(readable: Readable): Boolean = store.contains(readable.id)

    override fun markAsRead(readable: Readable): Boolean = synchronized(this) {
        val added = store.add(readable.id)

        if (added) {
            // Keep the last maxElements entries and remove the older ones.
            if (maxElements > 0 && store.size > maxElements) {
                // A LinkedHashSet iterates in insertion order, so the first element is the oldest
                // id, and one call adds at most one id. With maxElements 3 holding a,b,c, adding d
                // gives a,b,c,d and then drops a. Marking an already stored id again returns false
                // and does not move it to the end.
                store.firstOrNull()?.let {
                    store.remove(it)
                }
            }

            persist()
        }

        // True only when the id was newly added.
        added
    }

    override fun markAsUnread(readable: Readable): Boolean = synchronized(this) {
        val removed = store.remove(readable.id)
        if (removed) {
            persist()
        }
        removed
    }

    @VisibleForTesting
    fun size(): Int = store.size
}
