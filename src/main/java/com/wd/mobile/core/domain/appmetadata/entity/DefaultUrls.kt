/*
 * Serializable value type holding the sign-out and preferences URLs.
 */
package com.wd.mobile.core.domain.appmetadata.entity

import java.io.Serializable

data class DefaultUrls(
    val signOutUrl: String,
    val preferencesUrl: String
): Serializable
