/*
 * Holds a cover background's type string and its list of colors.
 */
package com.wd.mobile.frames.frames.podcasts.episodes

class CoverBackground(
    val type: String,
    val colors: List<String>
)
