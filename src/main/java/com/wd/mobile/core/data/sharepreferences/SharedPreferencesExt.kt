package com.wd.mobile.core.data.sharepreferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property stored under [key], read with [read] and written with [write]. */
private inline fun <T> SharedPreferences.delegate(
    key: String,
    crossinline read: SharedPreferences.(String) -> T,
    crossinline write: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor,
) = object : ReadWriteProperty<Any, T> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T = read(key)
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) = edit().write(key, value).apply()
}

fun SharedPreferences.boolean(key: String, defaultValue: Boolean = false): ReadWriteProperty<Any, Boolean> =
    delegate(key, { getBoolean(it, defaultValue) }, { k, v -> putBoolean(k, v) })

fun SharedPreferences.string(key: String, defaultValue: String = ""): ReadWriteProperty<Any, String> =
    delegate(key, { getString(it, defaultValue) ?: defaultValue }, { k, v -> putString(k, v) })

fun SharedPreferences.int(key: String, defaultValue: Int = 0): ReadWriteProperty<Any, Int> =
    delegate(key, { getInt(it, defaultValue) }, { k, v -> putInt(k, v) })

fun SharedPreferences.long(key: String, defaultValue: Long = 0L): ReadWriteProperty<Any, Long> =
    delegate(key, { getLong(it, defaultValue) }, { k, v -> putLong(k, v) })

fun SharedPreferences.putBoolean(key: String, value: Boolean) = edit().putBoolean(key, value).apply()

fun SharedPreferences.remove(key: String) = edit().remove(key).apply()

/** Stores [value] under [key]; a null value is not written. */
fun SharedPreferences.putNonNullString(key: String, value: String?) {
    if (value != null) edit().putString(key, value).apply()
}
