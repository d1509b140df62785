/*
 * Keeps custom HTTP headers in SharedPreferences as a JSON array under one key, mirrored in an
 * in-memory map. Setting headers writes the JSON first and then replaces the map. Reading merges
 * the stored headers into that map and returns the map itself. Read and parse failures are logged
 * and give no headers rather than throwing.
 */
package com.news.screens.settings

import android.content.SharedPreferences

import androidx.core.content.edit

import com.google.gson.GsonBuilder
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import timber.log.Timber

class CustomHttpSettingsImpl(val sharedPreferences: SharedPreferences) : CustomHttpSettings {
    private val _headers: MutableMap<String, CustomHttpSettings.Header> = mutableMapOf()
    private val gson = GsonBuilder().create()

    override var headers: Map<String, CustomHttpSettings.Header>
        get() {
            // Merges rather than replaces: stored entries overwrite equal keys, while keys held
            // only in memory stay.
            _headers.putAll(readHeadersFromPersistentStorage())
            return _headers
        }
        set(value) {
            writeHeadersToPersistentStorage(value)
            _headers.clear()
            _headers.putAll(value)
        }

    private fun readHeadersFromPersistentStorage(): Map<String, CustomHttpSettings.Header> {
        val headersJson = try {
            sharedPreferences.getString(HEADERS_KEY, "[]")
        } catch (ex: ClassCastException) {
            Timber.e(ex, "Error while trying to read static headers from SharedPreferences.")
            null
        } ?: return emptyMap()

        return try {
            val headers = gson.fromJson<Collection<CustomHttpSettings.Header>>(headersJson, object : TypeToken<Collection<CustomHttpSettings.Header>>() {}.type)
            // If the stored array has duplicate keys, the last one wins.
            headers.associateBy { it.key }
        } catch (ex: JsonParseException) {
            Timber.e(ex, "Error trying to parse stored static headers JSON.")
            emptyMap()
        }
    }

    private fun writeHeadersToPersistentStorage(headers: Map<String, CustomHttpSettings.Header>) {
        val headersJson = try {
            gson.toJson(headers.values)
        } catch (ex: JsonIOException) {
            Timber.e(ex, "Error trying to serialize static headers into JSON.")
            // Nothing is written on failure, yet the setter still updates the in-memory map.
            return
        }

        sharedPreferences.edit {
            putString(HEADERS_KEY, headersJson)
        }
    }

    companion object {
        private const val SHARED_PREFERENCES_KEY_PREFIX = "custom_http_settings_"
        /**
         * Resolves to "custom_http_settings__headers" with a doubled underscore; changing it
         * leaves headers already stored under the old key unread.
         */
        const val HEADERS_KEY = "${SHARED_PREFERENCES_KEY_PREFIX}_headers"
    }
}
