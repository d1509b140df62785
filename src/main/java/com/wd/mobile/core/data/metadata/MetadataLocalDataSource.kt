/*
 * Stores metadata in SharedPreferences as Gson JSON under the caller's key. Reads return the raw
 * JSON string and leave parsing to the caller.
 */
package com.wd.mobile.core.data.metadata

import android.content.SharedPreferences
import com.google.gson.Gson
import com.wd.mobile.core.data.appmetadata.models.NoMetaDataException
import com.wd.mobile.core.data.sharepreferences.putNonNullString
import io.reactivex.Single

class MetadataLocalDataSource<T : Any>(
    private val sharedPreference: SharedPreferences,
    private val gson: Gson
) : MetadataDataSource<T> {

    override fun getMetadataEntity(key: String): Single<String> {
        val appMetaDataString = sharedPreference.getString(key, "")
        // A missing key and an empty value both produce NoMetaDataException, because an absent key
        // defaults to empty.
        return if (appMetaDataString.isNullOrEmpty()) {
            Single.error(NoMetaDataException("Missing App metadata"))
        } else {
            Single.just(appMetaDataString)
        }
    }

    override fun saveMetaDataEntity(key: String, appMetaDataEntity: T) {
        sharedPreference.putNonNullString(key, gson.toJson(appMetaDataEntity))
    }
}
