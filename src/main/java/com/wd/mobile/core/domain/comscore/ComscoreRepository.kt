/*
 * Declares one operation that configures the Comscore SDK from app metadata.
 */
package com.wd.mobile.core.domain.comscore

import com.wd.mobile.core.domain.appmetadata.entity.AppMetaDataEntity

interface ComscoreRepository {
    fun configComscoreSdk(appMetaDataEntity: AppMetaDataEntity)
}
