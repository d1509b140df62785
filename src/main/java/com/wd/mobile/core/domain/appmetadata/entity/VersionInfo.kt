/*
 * Groups update text, title, miniSupportVersion and appStoreLink as plain strings compared by
 * value.
 */
package com.wd.mobile.core.domain.appmetadata.entity

data class VersionInfo(
    val updateText: String,
    val updateTitle: String,
    val miniSupportVersion: String,
    val appStoreLink: String
)
