/*
 * Implements RemoteConfig by returning null from every typed getter whatever the key, so every
 * lookup behaves as if the key were absent.
 */
package com.news.screens.util.remoteconfig

/**
 * A [RemoteConfig] that returns null for every key.
 */
class StubRemoteConfig : RemoteConfig {
    override fun getBoolean(key: String): Boolean? {
        return null
    }

    override fun getByteArray(key: String): ByteArray? {
        return null
    }

    override fun getDouble(key: String): Double? {
        return null
    }

    override fun getFloat(key: String): Float? {
        return null
    }

    override fun getInt(key: String): Int? {
        return null
    }

    override fun getLong(key: String): Long? {
        return null
    }

    override fun getString(key: String): String? {
        return null
    }

}
