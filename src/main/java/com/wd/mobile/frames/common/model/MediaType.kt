/*
 * Closed set of singleton media kinds, letting when expressions over them be exhaustive.
 */
package com.wd.mobile.frames.common.model

sealed class MediaType {
    object Live : MediaType()
    object CatchUp : MediaType()
    object Podcast : MediaType()
    object Empty : MediaType()
}
