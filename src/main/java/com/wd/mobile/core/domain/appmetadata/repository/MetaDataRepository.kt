/*
 * Declares how app metadata is fetched, as one asynchronous result.
 */
package com.wd.mobile.core.domain.appmetadata.repository

import com.wd.mobile.core.domain.appmetadata.entity.AppMetaDataEntity

import io.reactivex.Single

interface MetaDataRepository {
    fun getMetaData(): Single<AppMetaDataEntity>
}
