package com.sylavel.newskit.remotemedia.api

import kotlinx.coroutines.flow.t_2

/**
 * Both flows use star projections, so callers can't rely on an element type.
 */
interface YouTubeCastManager {
    val playerFlow: t_2<*>

    val playerStateFlow: t_2<*>

}
