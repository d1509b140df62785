package com.news.screens.preferences

import android.content.SharedPreferences
import io.reactivex.Observable

/** One stored preference of [RxSharedPreferences]: its value and the stream of its changes. */
interface Preference<T> {
    fun key(): String
    fun defaultValue(): T
    fun get(): T
    fun set(value: T)
    fun isSet(): Boolean
    fun delete()

    /** The current value, then each new one. */
    fun asObservable(): Observable<T>

    /** Reads and writes values of a type that SharedPreferences has no getter for. */
    interface Adapter<T> {
        fun get(key: String, preferences: SharedPreferences): T
        fun set(key: String, value: T, editor: SharedPreferences.Editor)
    }
}
