package com.news.screens.util.remoteconfig

/** Values set remotely, by key; null when the key has no value. */
interface RemoteConfig {
    fun getBoolean(key: String): Boolean?
    fun getByteArray(key: String): ByteArray?
    fun getDouble(key: String): Double?
    fun getFloat(key: String): Float?
    fun getInt(key: String): Int?
    fun getLong(key: String): Long?
    fun getString(key: String): String?
}
