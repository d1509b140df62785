package com.zensario.tsliveen.frames

import com.sylavel.newskit.data.api.model.ScrollingGalleryFrameParams

/**
 * The on-air station gallery ("tsScrollingGallery"): NewsKit's gallery params (child frames, scroll behaviour).
 */
class WDScrollingGalleryFrameParams : ScrollingGalleryFrameParams()
