/*
 * Carries Android update-prompt text, a force-update flag, the minimum version code (held as a
 * String) and a store link; it is Serializable.
 */
package com.wd.mobile.core.data.appmetadata.models

import java.io.Serializable

data class VersionInfoDto(
    val updateTextAndroid: String,
    val updateTitleAndroid: String,
    val androidForceUpdate: Boolean,
    val androidMinVersionCode: String,
    val androidGoogleStoreLink: String
) : Serializable
