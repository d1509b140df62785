/*
 * Tags a string map as page, action or player tracking data, so a when over the three subclasses
 * can be exhaustive and equality comes from the map.
 */
package com.wd.mobile.core.domain.analytics.entities

sealed class TrackingData(open val data: Map<String, String>) {
    data class Page(override val data: Map<String, String>) : TrackingData(data)
    data class Action(override val data: Map<String, String>) : TrackingData(data)
    data class Player(override val data: Map<String, String>) : TrackingData(data)
}
