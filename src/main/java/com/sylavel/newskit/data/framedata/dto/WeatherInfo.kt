package com.sylavel.newskit.data.framedata.dto

/**
 * The weather reported for one place.
 */
abstract class WeatherInfo(val id: String)
