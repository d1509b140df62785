/*
 * Groups a date's title, description, value and id, all as nullable strings.
 */
package com.wd.mobile.core.data.appmetadata.models

import java.io.Serializable

data class DateDto(val title: String?, val description: String?, val date: String?, val dateId: String?) : Serializable
