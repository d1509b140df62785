/*
 * Frame parameters for a weather widget: a style name plus optional text styles for the
 * current-conditions area and the forecast rows. Equality and hashing cover the parent fields and
 * all thirteen of this class's own fields. The copy constructor gives the copy its own TextStyle
 * instances built from the source's, so assigning a style on one object does not touch the other.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.TextStyle

import java.util.Objects

open class WeatherFrameParams : FrameParams {
  var style: String? = null

  var currentPlaceTextStyle: TextStyle? = null

  var currentTemperatureTextStyle: TextStyle? = null

  var currentStatusTextStyle: TextStyle? = null

  var currentMinTextStyle: TextStyle? = null

  var currentMaxTextStyle: TextStyle? = null

  var currentAreaTextStyle: TextStyle? = null

  var currentRainFallTextStyle: TextStyle? = null

  var currentButtonChangeTextStyle: TextStyle? = null

  var currentForecastLabelTextStyle: TextStyle? = null

  var forecastDayTextStyle: TextStyle? = null

  var forecastTemperatureTextStyle: TextStyle? = null

  var forecastRainFallTextStyle: TextStyle? = null

  constructor() : super()

  /**
   * Each == calls TextStyle.equals, so two separately built but equal styles still match. A
   * difference in any one of the thirteen fields, including the style string, makes the frames
   * unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WeatherFrameParams) return false
    if (!super.equals(other)) return false

    if (style != other.style) return false
    if (currentPlaceTextStyle != other.currentPlaceTextStyle) return false
    if (currentTemperatureTextStyle != other.currentTemperatureTextStyle) return false
    if (currentStatusTextStyle != other.currentStatusTextStyle) return false
    if (currentMinTextStyle != other.currentMinTextStyle) return false
    if (currentMaxTextStyle != other.currentMaxTextStyle) return false
    if (currentAreaTextStyle != other.currentAreaTextStyle) return false
    if (currentRainFallTextStyle != other.currentRainFallTextStyle) return false
    if (currentButtonChangeTextStyle != other.currentButtonChangeTextStyle) return false
    if (currentForecastLabelTextStyle != other.currentForecastLabelTextStyle) return false
    if (forecastDayTextStyle != other.forecastDayTextStyle) return false
    if (forecastTemperatureTextStyle != other.forecastTemperatureTextStyle) return false
    if (forecastRainFallTextStyle != other.forecastRainFallTextStyle) return false

    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    // Objects.hash folds the thirteen fields into one value, treating null as 0. That value is
    // then combined with the parent hash using the 31 multiplier. If a field is added to this
    // list, it must also be compared in equals; otherwise equal objects could get different
    // hashes.
    result = 31 * result + Objects.hash(
      style, currentPlaceTextStyle, currentTemperatureTextStyle,
      currentStatusTextStyle, currentMinTextStyle, currentMaxTextStyle,
      currentAreaTextStyle, currentRainFallTextStyle, currentButtonChangeTextStyle,
      currentForecastLabelTextStyle, forecastDayTextStyle, forecastTemperatureTextStyle,
      forecastRainFallTextStyle
    )
    return result
  }

  constructor(from: WeatherFrameParams) : super(from) {
    // The style string is shared because strings are immutable.
    style = from.style
    // The ?.let keeps a null style null instead of building a TextStyle from it. Each non-null
    // style becomes a new instance made by the TextStyle copy constructor.
    currentPlaceTextStyle = from.currentPlaceTextStyle?.let { TextStyle(it) }
    currentTemperatureTextStyle = from.currentTemperatureTextStyle?.let { TextStyle(it) }
    currentStatusTextStyle = from.currentStatusTextStyle?.let { TextStyle(it) }
    currentMinTextStyle = from.currentMinTextStyle?.let { TextStyle(it) }
    currentMaxTextStyle = from.currentMaxTextStyle?.let { TextStyle(it) }
    currentAreaTextStyle = from.currentAreaTextStyle?.let { TextStyle(it) }
    currentRainFallTextStyle = from.currentRainFallTextStyle?.let { TextStyle(it) }
    currentButtonChangeTextStyle = from.currentButtonChangeTextStyle?.let { TextStyle(it) }
    currentForecastLabelTextStyle = from.currentForecastLabelTextStyle?.let { TextStyle(it) }
    forecastDayTextStyle = from.forecastDayTextStyle?.let { TextStyle(it) }
    forecastTemperatureTextStyle = from.forecastTemperatureTextStyle?.let { TextStyle(it) }
    forecastRainFallTextStyle = from.forecastRainFallTextStyle?.let { TextStyle(it) }
  }
}
