package com.wd.mobile.frames.common.tools

/**
 * An image loader that rounds the corners of the images it loads next.
 */
interface ImageTransformator {
    fun setCornerRadius(radius: Int)
}
