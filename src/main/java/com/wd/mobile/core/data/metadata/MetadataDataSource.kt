/*
 * Contract for a store keyed by string: writes accept a T, while reads return the stored text.
 */
package com.wd.mobile.core.data.metadata

import io.reactivex.Single

interface MetadataDataSource<T> {
    fun getMetadataEntity(key: String): Single<String>
    fun saveMetaDataEntity(key: String, appMetaDataEntity: T)
}
