/*
 * Holds the one external app link stored in AppMetaDataEntity.externalAppDeepLink.
 */
package com.wd.mobile.core.domain.appmetadata.entity

/**
 * Data class equality compares only externalAppLink.
 */
data class DeeplinkEntity(
    val externalAppLink: String,
)
