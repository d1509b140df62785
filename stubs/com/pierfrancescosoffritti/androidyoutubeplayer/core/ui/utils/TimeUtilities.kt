// Stand-in for the time formatter of android-youtube-player's UI module (core.ui.utils, not served with core 12):
// a player position in seconds as minutes:seconds.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.utils

object TimeUtilities {
    @JvmStatic
    fun formatTime(timeInSeconds: Float): String {
        val seconds = timeInSeconds.toInt()
        return "%d:%02d".format(seconds / 60, seconds % 60)
    }
}
