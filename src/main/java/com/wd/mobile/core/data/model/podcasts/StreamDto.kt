/*
 * Holds one stream's URL and duration, both kept as raw strings.
 */
package com.wd.mobile.core.data.model.podcasts

data class StreamDto(
        val url: String,
        val duration: String
)
