/*
 * Closed set of three media kinds, each with a fixed metadata integer; toString returns the
 * matching label constant from MediaTypeKt.
 */
package com.wd.mobile.core.model

sealed class MediaType {
    object Live : MediaType() {
        override fun toMetadataInt(): Int = 4
    }
    object Podcast : MediaType() {
        override fun toMetadataInt(): Int = 3
    }
    object CatchUp : MediaType() {
        override fun toMetadataInt(): Int = 16
    }
    override fun toString(): String {
        return when (this) {
            is Live -> LIVE
            is CatchUp -> CATCH_UP
            is Podcast -> PODCAST
        }
    }

    /**
     * Live is 4, Podcast 3, CatchUp 16; asMediaType maps 16 back to CatchUp through its fallback
     * branch.
     */
    abstract fun toMetadataInt(): Int
}
