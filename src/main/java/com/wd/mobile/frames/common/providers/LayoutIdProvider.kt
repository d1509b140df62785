/*
 * Maps a view type string to a layout id, with separate lookups for minibar, audio show and
 * podcast cells.
 */
package com.wd.mobile.frames.common.providers

interface LayoutIdProvider {
    fun getMinibarLayoutIdByType(viewTypeId: String) : Int
    fun getAudioShowLayoutIdByType(viewTypeId: String) : Int
    fun getPodcastLayoutIdByType(viewTypeId: String) : Int
}
