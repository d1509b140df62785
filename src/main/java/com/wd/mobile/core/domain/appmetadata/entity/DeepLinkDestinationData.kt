/*
 * Wraps the single destination string of a deep link.
 */
package com.wd.mobile.core.domain.appmetadata.entity

data class DeepLinkDestinationData(
    val deepLinkDestination: String,
)
