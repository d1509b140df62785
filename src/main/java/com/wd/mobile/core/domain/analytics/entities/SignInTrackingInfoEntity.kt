/*
 * Wraps a single aaid string, compared by value as a data class.
 */
package com.wd.mobile.core.domain.analytics.entities

data class SignInTrackingInfoEntity(
    val aaid: String,
)
