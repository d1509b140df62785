package com.wd.mobile.core.data.theatermetadata.model

import java.io.Serializable

/**
 * @param width  the width of the pull up line
 * @param height  the height of the pull up line
 * @param cornerRadius  the corner radius of the pull up line
 * @param color  gradient color of the line
 */
class PullUpLineDto(val width: Int, val height: Int, val cornerRadius: Int, val color: GradientDto) : Serializable
