/*
 * Carries a date's title, description, date strings and a string-to-string analytics map.
 */
package com.wd.mobile.core.domain.theatermetadata.entity

data class DateContent(
    val title: String,
    val description: String,
    val date: String,
    val dateId: String,
    val analytics: HashMap<String, String>
)
