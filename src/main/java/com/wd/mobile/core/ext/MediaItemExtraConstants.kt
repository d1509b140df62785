/*
 * Bundle keys shared by the MediaItem extras writers and readers; changing a value makes extras
 * stored under the old key unreadable.
 */
package com.wd.mobile.core.ext

const val START_TIME_SHOW = "live_show_start_time"
const val END_TIME_SHOW = "live_show_end_time"
const val POSITION = "position"
const val STATION_ID = "station_id"
const val FSP_PRESENTER_IMAGE_URI = "fsp_presenter_image"
const val FROM_MINIBAR = "fromMinibar"
const val STATION_TITLE = "stationTitle"
const val FULLSCREEN_IMAGE = "fullscreenImage"
