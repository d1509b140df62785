/*
 * Groups optional platform flags for eight features. Every field is nullable, and Java
 * serialization needs each non-null PlatformFlagDto to be serializable too.
 */
package com.wd.mobile.core.data.appmetadata.models

import java.io.Serializable

data class FeatureConfigDto(
    val registration: PlatformFlagDto?,
    val consentManagement: PlatformFlagDto?,
    val dataManagement: PlatformFlagDto?,
    val pushNotifications: PlatformFlagDto?,
    val comScore: PlatformFlagDto?,
    val branch: PlatformFlagDto?,
    val sleepTimer: PlatformFlagDto?,
    val emailVerification: PlatformFlagDto?
) : Serializable
