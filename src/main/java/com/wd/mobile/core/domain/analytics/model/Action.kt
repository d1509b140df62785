/*
 * Lists the three playback actions an analytics model can name.
 */
package com.wd.mobile.core.domain.analytics.model

enum class Action {
    PLAY,
    STOP,
    PLAY_AUTOMATED,
}
