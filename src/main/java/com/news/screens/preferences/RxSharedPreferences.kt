package com.news.screens.preferences

import android.content.SharedPreferences
import io.reactivex.Observable
import com.f2prateek.rx.preferences2.Preference as LibraryPreference
import com.f2prateek.rx.preferences2.RxSharedPreferences as LibraryRxSharedPreferences

/**
 * ScreenKit's reactive preferences, handed on to the served rx-preferences library; adds values
 * read and written through a [Preference.Adapter] (e.g. [getStringMap]).
 */
class RxSharedPreferences private constructor(private val preferences: SharedPreferences) {

    private val library = LibraryRxSharedPreferences.create(preferences)

    fun getFloat(key: String, defaultValue: Float): Preference<Float> = Wrapped(library.getFloat(key, defaultValue))

    fun getBoolean(key: String, defaultValue: Boolean): Preference<Boolean> = Wrapped(library.getBoolean(key, defaultValue))

    fun getString(key: String, defaultValue: String): Preference<String> = Wrapped(library.getString(key, defaultValue))

    fun <T> getObject(key: String, defaultValue: T, adapter: Preference.Adapter<T>): Preference<T> =
        AdapterPreference(key, defaultValue, adapter)

    /** A map of strings, stored as JSON. */
    fun getStringMap(key: String): Preference<Map<String, String>> = getObject(key, emptyMap(), StringMapAdapter())

    private class Wrapped<T : Any>(private val preference: LibraryPreference<T>) : Preference<T> {
        override fun key(): String = preference.key()
        override fun defaultValue(): T = preference.defaultValue()
        override fun get(): T = preference.get()
        override fun set(value: T) = preference.set(value)
        override fun isSet(): Boolean = preference.isSet
        override fun delete() = preference.delete()
        override fun asObservable(): Observable<T> = preference.asObservable()
    }

    private inner class AdapterPreference<T>(
        private val key: String,
        private val defaultValue: T,
        private val adapter: Preference.Adapter<T>
    ) : Preference<T> {
        override fun key(): String = key
        override fun defaultValue(): T = defaultValue
        override fun get(): T = if (preferences.contains(key)) adapter.get(key, preferences) else defaultValue
        override fun set(value: T) = preferences.edit().also { adapter.set(key, value, it) }.apply()
        override fun isSet(): Boolean = preferences.contains(key)
        override fun delete() = preferences.edit().remove(key).apply()

        // The library tells each change of the key (its string form); the value is read again.
        override fun asObservable(): Observable<T> = library.getString(key).asObservable().map { get() as Any }.map {
            @Suppress("UNCHECKED_CAST")
            it as T
        }
    }

    companion object {
        @JvmStatic
        fun create(preferences: SharedPreferences): RxSharedPreferences = RxSharedPreferences(preferences)
    }
}
