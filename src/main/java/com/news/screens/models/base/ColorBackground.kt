/*
 * A background identified by a color ID string; its data-class equality ignores the inherited
 * fallback.
 */
package com.news.screens.models.base

data class ColorBackground(
  var backgroundColorID: String
) : Background()
