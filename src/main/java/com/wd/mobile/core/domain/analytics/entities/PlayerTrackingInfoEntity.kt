/*
 * Groups a player media event's details, duration and offset with the page where it happened.
 */
package com.wd.mobile.core.domain.analytics.entities

data class PlayerTrackingInfoEntity (
    val mediaAction: String,
    val mediaId: String,
    val mediaName: String,
    val mediaShowType: String,
    val mediaDuration: Long,
    val mediaOffset: Long,
    val pageName: String,
    val pagePosition: String
)
