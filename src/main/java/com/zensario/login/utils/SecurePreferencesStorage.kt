/*
 * Adapts SharedPreferences to the Auth0 Storage interface, mapping a missing key to null on read
 * and a null value to a removal on write.
 */
package com.zensario.login.utils

import android.content.SharedPreferences
import com.auth0.android.authentication.storage.Storage

class SecurePreferencesStorage(private val sp: SharedPreferences) : Storage {
    override fun remove(name: String) {
        sp.edit().remove(name).apply()
    }

    override fun retrieveBoolean(name: String): Boolean? {
        // The contains check is needed because getBoolean returns its default false for a missing
        // key; without it an absent entry could not be told apart from a stored false.
        if (sp.contains(name).not()) return null
        return sp.getBoolean(name, false)
    }

    override fun retrieveInteger(name: String): Int? {
        if (sp.contains(name).not()) return null
        return sp.getInt(name, 0)
    }

    override fun retrieveLong(name: String): Long? {
        if (sp.contains(name).not()) return null
        return sp.getLong(name, 0L)
    }

    override fun retrieveString(name: String): String? {
        if (sp.contains(name).not()) return null
        return sp.getString(name, null)
    }

    override fun store(name: String, value: Long?) {
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so a
        // retrieve right after store sees the new value.
        if (value == null) sp.edit().remove(name).apply()
        else sp.edit().putLong(name, value).apply()
    }

    override fun store(name: String, value: Int?) {
        if (value == null) sp.edit().remove(name).apply()
        else sp.edit().putInt(name, value).apply()
    }

    override fun store(name: String, value: String?) {
        if (value == null) sp.edit().remove(name).apply()
        else sp.edit().putString(name, value).apply()
    }

    override fun store(name: String, value: Boolean?) {
        if (value == null) sp.edit().remove(name).apply()
        else sp.edit().putBoolean(name, value).apply()
    }
}
