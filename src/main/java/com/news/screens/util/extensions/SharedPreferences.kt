/*
 * Turns single SharedPreferences entries into Kotlin Flows of their typed values. Each function
 * builds a cold callbackFlow that registers a change listener when collected, sends the key's
 * fresh value when that key changes, and unregisters when the collector cancels. onStart first
 * emits the value stored at collection time, so collectors need not wait for a change.
 */
package com.news.screens.util.extensions

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart

// --------- Flow ---------

fun SharedPreferences.getBooleanFlow(key: String, defaultValue: Boolean = false): Flow<Boolean> =
    callbackFlow {
        // Compares keys because the listener hears every key in the file; a null changedKey, which
        // newer platforms pass after clear(), never matches, so clearing emits nothing.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changedKey ->
            if (changedKey == key) trySend(prefs.getBoolean(key, defaultValue))
        }
        registerOnSharedPreferenceChangeListener(listener)
        // Suspends until the collector cancels, then removes the listener; the coroutine's
        // reference also keeps the listener alive, since SharedPreferences holds listeners weakly.
        awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
    }.onStart { emit(getBoolean(key, defaultValue)) }

fun SharedPreferences.getFloatFlow(key: String, defaultValue: Float = 0f): Flow<Float> =
    callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changedKey ->
            if (changedKey == key) trySend(prefs.getFloat(key, defaultValue))
        }
        registerOnSharedPreferenceChangeListener(listener)
        awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
    }.onStart { emit(getFloat(key, defaultValue)) }

fun SharedPreferences.getIntFlow(key: String, defaultValue: Int = 0): Flow<Int> =
    callbackFlow {
        // Example: with 5 stored under "count", collecting getIntFlow("count") emits 5, then 7
        // after putInt("count", 7), while edits to other keys emit nothing.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changedKey ->
            if (changedKey == key) trySend(prefs.getInt(key, defaultValue))
        }
        registerOnSharedPreferenceChangeListener(listener)
        awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
    }.onStart { emit(getInt(key, defaultValue)) }

fun SharedPreferences.getLongFlow(key: String, defaultValue: Long = 0L): Flow<Long> =
    callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changedKey ->
            if (changedKey == key) trySend(prefs.getLong(key, defaultValue))
        }
        registerOnSharedPreferenceChangeListener(listener)
        awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
    }.onStart { emit(getLong(key, defaultValue)) }

fun SharedPreferences.getStringFlow(key: String, defaultValue: String = ""): Flow<String> =
    callbackFlow {
        // The elvis turns the platform's nullable return into the non-null String, falling back to
        // defaultValue.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changedKey ->
            if (changedKey == key) trySend(prefs.getString(key, defaultValue) ?: defaultValue)
        }
        registerOnSharedPreferenceChangeListener(listener)
        awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
    }.onStart { emit(getString(key, defaultValue) ?: defaultValue) }

fun SharedPreferences.getStringSetFlow(
    key: String,
    defaultValue: Set<String> = emptySet()
): Flow<Set<String>> =
    callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changedKey ->
            if (changedKey == key) trySend(prefs.getStringSet(key, defaultValue) ?: defaultValue)
        }
        // Each collector registers its own listener, so two concurrent collectors mean two
        // registrations.
        registerOnSharedPreferenceChangeListener(listener)
        awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
    }.onStart { emit(getStringSet(key, defaultValue) ?: defaultValue) }
