package com.news.screens.frames

import com.news.screens.models.base.FrameParams
import com.news.screens.models.base.VendorExtensions

/**
 * Adds frames (e.g. ads) to a screen's or article's frames before they are shown; [type] tells the
 * container kind and [id] the screen.
 */
interface FrameInjector {
    fun inject(type: Int, id: String, frames: List<FrameParams>, vendorExtensions: VendorExtensions?): List<FrameParams>
}
