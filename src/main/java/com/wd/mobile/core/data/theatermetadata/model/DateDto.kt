/*
 * Raw date entry whose fields are all nullable; mapToDateContent supplies a default for each one.
 */
package com.wd.mobile.core.data.theatermetadata.model

import com.wd.mobile.core.data.common.SerializableHashMap
import java.io.Serializable

data class DateDto(
    val title: String?,
    val description: String?,
    val date: String?,
    val dateId: String?,
    val analytics: SerializableHashMap<String, String>?,
) : Serializable
