/*
 * Holds an optional progress-bar value, remaining-time text and live flag, each defaulting to
 * null.
 */
package com.zensario.tsliveen.ui.player

data class FSPProgress(
    val barProgress: Int? = null,
    val remainingTime: String? = null,
    val isLive: Boolean? = null
)
