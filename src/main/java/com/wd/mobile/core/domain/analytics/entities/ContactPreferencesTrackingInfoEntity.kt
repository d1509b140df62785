/*
 * Data class wrapping one aaid string, compared and copied by value.
 */
package com.wd.mobile.core.domain.analytics.entities

data class ContactPreferencesTrackingInfoEntity(
    val aaid: String
)
