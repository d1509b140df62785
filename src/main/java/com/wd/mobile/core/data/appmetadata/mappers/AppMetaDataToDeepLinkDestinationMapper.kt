/*
 * Wraps the given destination string, unchanged and unchecked, into a DeepLinkDestinationData
 * domain object.
 */
package com.wd.mobile.core.data.appmetadata.mappers

import com.wd.mobile.core.domain.appmetadata.entity.DeepLinkDestinationData

import javax.inject.Inject

class AppMetaDataToDeepLinkDestinationMapper @Inject constructor() {

    fun mapToDomain(destination: String): DeepLinkDestinationData {
        return DeepLinkDestinationData(
            deepLinkDestination = destination
        )
    }
}
