/*
 * A background identified only by a gradient ID, with data-class equality on that ID.
 */
package com.news.screens.models.base

data class GradientBackground(var gradientID: String) : Background()
