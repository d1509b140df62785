/*
 * Stores a string-to-string map in shared preferences as JSON, using a lazily created Gson and a
 * map type token for decoding.
 */
package com.news.screens.preferences

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * A [Preference.Adapter] for [Map] preference values, stored as JSON.
 */
class StringMapAdapter : Preference.Adapter<Map<String, String>> {
    private val gson by lazy { Gson() }

    private val type by lazy { object : TypeToken<Map<String, String>>() {}.type }

    /**
     * A missing key passes null to Gson, which returns null, so the result falls back to an empty
     * map.
     */
    override fun get(key: String, preferences: SharedPreferences): Map<String, String> =
        gson.fromJson<Map<String, String>>(preferences.getString(key, null), type) ?: emptyMap()

    override fun set(key: String, value: Map<String, String>, editor: SharedPreferences.Editor) {
        editor.putString(key, gson.toJson(value))
    }
}
