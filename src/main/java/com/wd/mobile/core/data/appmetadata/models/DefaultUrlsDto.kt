/*
 * Holds the sign-out and preferences URLs, and either may be null.
 */
package com.wd.mobile.core.data.appmetadata.models

import java.io.Serializable

data class DefaultUrlsDto(
    val signOutUrl: String?,
    val preferencesUrl: String?
): Serializable
