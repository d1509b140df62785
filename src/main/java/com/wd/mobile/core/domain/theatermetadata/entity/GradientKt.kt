/*
 * Maps a nullable GradientDto to a Gradient that is never null.
 */
@file:JvmName("GradientKt")

package com.wd.mobile.core.domain.theatermetadata.entity

import android.graphics.drawable.GradientDrawable
import com.wd.mobile.core.data.theatermetadata.model.GradientDto
import com.wd.mobile.core.ext.parseColorOrDefault

fun GradientDto?.toGradient(): Gradient {
    // A null DTO yields RIGHT_LEFT, not the TR_BL used for unknown codes.
    return this?.let {
        // Null and empty color lists both become [0, 0]; otherwise each hex string is parsed with
        // 0 as its fallback.
        val hexCodes = it.colors?.let { colors ->
            if (colors.isEmpty()) {
                listOf(0, 0)
            } else {
                colors.map { hexCode ->
                    hexCode.parseColorOrDefault(0)
                }
            }
        } ?: listOf(0, 0)
        Gradient(hexCodes, Gradient.directionFromString(this.orientation))
    } ?: Gradient(listOf(0, 0), GradientDrawable.Orientation.RIGHT_LEFT)
}
