/*
 * Wraps a single non-null Boolean flag for the Android platform.
 */
package com.wd.mobile.core.data.appmetadata.models

import java.io.Serializable

data class PlatformFlagDto(
    val android: Boolean
) : Serializable
