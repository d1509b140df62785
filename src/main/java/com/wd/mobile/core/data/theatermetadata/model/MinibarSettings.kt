package com.wd.mobile.core.data.theatermetadata.model

import java.io.Serializable

/**
 * Whether a theater shows the minibar and whether it overlays the content; unset values get the
 * mapper's defaults.
 */
data class MinibarSettings(
    val isMinibarVisible: Boolean?,
    val isMinibarOverlaying: Boolean?,
) : Serializable
