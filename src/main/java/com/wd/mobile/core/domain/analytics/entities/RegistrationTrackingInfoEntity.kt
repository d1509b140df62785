/*
 * Carries an aaid and a page name value, compared by value.
 */
package com.wd.mobile.core.domain.analytics.entities

data class RegistrationTrackingInfoEntity(
    val aaid: String,
    val pageNameValue: String,
)
