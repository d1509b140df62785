package com.wd.mobile.frames.frames.stations

import com.sylavel.newskit.data.api.model.ScrollingGalleryFrameParams

/**
 * Params of the live stations carousel: a scrolling gallery whose child frames are the stations'
 * on-air overview cards (the holder reads them back as ScrollingGalleryFrameParams).
 */
class WDLiveStationsFrameParams : ScrollingGalleryFrameParams()
