/*
 * Serializable style value made of a Gradient background, an integer height and Margins.
 */
package com.wd.mobile.core.domain.theatermetadata.entity

import java.io.Serializable

data class DateIndicator(
    val background: Gradient,
    val height: Int,
    val margins: Margins
): Serializable
