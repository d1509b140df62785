package com.wd.mobile.frames.frames.stations

/**
 * Log tag. It is private to this file, so other files in the package can use the same name.
 */
private const val TAG = "LiveStationsViewModel"
